package app.solribex.ui

import app.pgp.keys.KeyRepository
import settings.privacy.domain.SettingsRepository

public class SolriBexUseCase(
    private val solriBexClient: KeyRepository,
    private val settingsRepository: SettingsRepository
) {
    /**
     * Saves the key before turning the privacy setting on; if saving throws, the setting stays
     * unchanged.
     */
    suspend fun activate(privateKey: String) {
        solriBexClient.savePublicPrivateKeyPair(privateKey)
        settingsRepository.updatePrivacy(true)
    }
}
