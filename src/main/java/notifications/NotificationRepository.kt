/*
 * Maintains a state flow of verification notifications. Construction launches two collectors on
 * one scope, and both write the same mutable flow: auth-state changes rebuild the list from the
 * logged-in account or clear it on logout, while a completed backup removes backup-required
 * entries. Exceptions from either collector reach the nested handler, which logs them.
 */
package notifications

import timber.log.Timber
import app.account.AuthState
import app.account3.AccountRepository
import app.state2.AppEvent
import app.state.AppEventManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import notifications.model.VerificationNotification
import notifications.model.VerificationStatus

class NotificationRepository(
    accountRepository: AccountRepository,
    appEventManager: AppEventManager,
    dispatcher: CoroutineDispatcher,
) {
    class NotificationErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Handles throwable exceptions and logs the exception.
         *
         * @param context The coroutine context, unused in this method.
         * @param exception The throwable exception to be handled and logged.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Timber.e(exception)
        }
    }

    /**
     * Keyed with CoroutineExceptionHandler's key, so the scope finds this element as its exception
     * handler.
     */
    private val scope = CoroutineScope(dispatcher + NotificationErrorHandler(CoroutineExceptionHandler))
    internal val mutableNotifications = MutableStateFlow<List<VerificationNotification>>(emptyList())

    val notifications: StateFlow<List<VerificationNotification>> = mutableNotifications.asStateFlow()

    init {
        appEventManager.events.onEach { event ->
            if (event is AppEvent.BackupCompleted) {
                // Removes only BACKUP_REQUIRED entries; a list holding just that entry becomes
                // empty, while NOT_VERIFIED entries stay.
                mutableNotifications.update { notifications -> notifications.filter { it.status != VerificationStatus.BACKUP_REQUIRED } }
            }
        }.launchIn(scope)

        accountRepository.distinctFlow.onEach { authState ->
            if (authState is AuthState.LoggedIn) {
                val account = authState.account

                // Replaces the whole list rather than merging, so entries built for the previous
                // account state are dropped.
                mutableNotifications.update {
                    buildList {
                        if (!account.verified) {
                            add(VerificationNotification(status = VerificationStatus.NOT_VERIFIED))
                        }

                        // Requires verified, so NOT_VERIFIED and BACKUP_REQUIRED never appear
                        // together; a verified account with isMpc set and no private key backup
                        // gets only the backup notice.
                        if (account.isMpc && !account.donePrivateKeyBackup && account.verified) {
                            add(VerificationNotification(status = VerificationStatus.BACKUP_REQUIRED))
                        }
                    }
                }
            } else if (authState == AuthState.LoggedOut) {
                // Auth states that are neither LoggedIn nor LoggedOut leave the list unchanged.
                mutableNotifications.update { emptyList() }
            }
        }.launchIn(scope)
    }
}
