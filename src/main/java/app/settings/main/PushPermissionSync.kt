package app.settings.main

import app.core.NotificationPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import store.PreferenceStore

/**
 * Stores the user's push choice and brings the server in line with it: on, the device's push
 * token is sent (POST notification/subscribe, through AccountRepository.refreshPushToken); off,
 * it is taken back (DELETE notification/subscribe). Throws when the server refuses the removal.
 * Runs on the I/O threads: the token refresh waits for the token task, which the main thread may not.
 */
suspend fun PushPermissionSync(enabled: Boolean, store: PreferenceStore) = withContext(Dispatchers.IO) {
    store.appPreferences.sharedPreferences.edit()
        .putBoolean(NotificationPreferences.PUSH_NOTIFICATIONS_KEY, enabled).apply()
    if (enabled) store.accountRepository.refreshPushToken() else store.accountRepository.deletePushToken()
}
