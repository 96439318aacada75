/*
 * Returns the current account's selected alias address, or null when the API returns no alias.
 */
package settings.privacy.domain

suspend fun SettingsRepository.getSelectedAlias(): String? {
    val email = requireNotNull(authStore.currentAccount).primaryEmail
    return privacyApi.getAlias(email)?.address
}
