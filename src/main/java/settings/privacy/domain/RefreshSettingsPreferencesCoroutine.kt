/*
 * Fetches the current account's privacy settings and copies three flags into repository state. It
 * throws if no account is present, because requireNotNull fails on null.
 */
package settings.privacy.domain

import kotlinx.coroutines.flow.update

/**
 * Kotlin: Provides repository operation for domain refresh settings preferences coroutine.
 */
internal suspend fun SettingsRepository.refreshSettingsPreferences() {
    val account = requireNotNull(authStore.currentAccount())
    val settings =
        privacyApi.getUserSettings(account.userId)
    mutableState.update {
        it.copy(
            inform = settings.inform,
            allowLogin = settings.allowLogin,
            isRewardEnabled = settings.isTaskRewardsEnabled
        )
    }

}
