/*
 * Fetches Unstoppable Domains aliases for the current account's primary email, stores them in
 * shared alias state and returns them.
 */
package settings.privacy.domain

import app.alias.AliasType
import app.settings2.AliasEntity
import kotlinx.coroutines.flow.update

class UdAliasesCoroutine(private val repository: SettingsRepository) {
    suspend fun load(): List<AliasEntity> {
        // Throws when no account is signed in.
        val email = requireNotNull(repository.authStore.currentAccount()).primaryEmail
        val udAliases = repository.privacyApi.getUnstoppableDomains(email).map { AliasEntity(it, AliasType.UD) }
        repository.mutableAliasState.update {
            it.copy(udAliases = udAliases)
        }
        return udAliases
    }
}
