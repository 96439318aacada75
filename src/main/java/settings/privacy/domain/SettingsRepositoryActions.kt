package settings.privacy.domain

import api.model.UpdateSettingsRequest
import kotlinx.coroutines.flow.update

/**
 * Sends the switches that are set (POST users/{userId}/settings) and, once the server accepts
 * them, applies them to the state. Throws when there is no account or the server refuses.
 */
internal suspend fun SettingsRepository.applyPrivacy(
    emailEncryption: Boolean?,
    viralLinkEnabled: Boolean?,
    notifyOnEmailReceived: Boolean?,
) {
    val account = requireNotNull(authStore.currentAccount())
    val response = privacyApi.updateSettings(
        account.userId,
        UpdateSettingsRequest(
            encryptMessages = emailEncryption,
            viralLinkEnabled = viralLinkEnabled,
            receiveUnreadEmails = notifyOnEmailReceived,
        ),
    )
    if (response.success != true) throw Exception("Settings update failed: ${response.error}")
    mutableState.update {
        it.copy(
            inform = notifyOnEmailReceived ?: it.inform,
            allowLogin = viralLinkEnabled ?: it.allowLogin,
            isRewardEnabled = emailEncryption ?: it.isRewardEnabled,
        )
    }
}

/** The Unstoppable Domains aliases of the account (see UdAliasesCoroutine). */
internal suspend fun SettingsRepository.getUdAliases() = UdAliasesCoroutine(this).load()
