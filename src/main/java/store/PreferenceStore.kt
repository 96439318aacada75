package store

import app.account3.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the push-notification switch needs: the account (to send or drop the device's push token),
 * the app preferences (the stored choice, NotificationPreferences.PUSH_NOTIFICATIONS_KEY) and the
 * dispatcher the sync runs on ([io]).
 */
class PreferenceStore(
    val accountRepository: AccountRepository,
    val appPreferences: AppPreferences,
    val io: CoroutineDispatcher,
)
