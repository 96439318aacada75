/*
 * Closed set of app-wide events, where cases without data are singleton objects and the others
 * carry a token, mail lists or a mailbox. Because the class is sealed, a when over AppEvent can
 * cover every case without an else branch.
 */
package app.state2

import app.mail.model.DecryptedEmailInfo
import app.mail.model.MailBoxEntity

sealed class AppEvent {
    data object DecryptionFailed : AppEvent()
    data class Login(val jwtToken: String) : AppEvent()
    data class SessionStarted(val jwtToken: String) : AppEvent()
    data object PushNotificationsPermissionGranted : AppEvent()
    data object PushMessageReceived : AppEvent()
    data object AccountRefreshed : AppEvent()
    data object BackupCompleted : AppEvent()

    /**
     * Both flags default to null, so a sender can leave out either one.
     */
    data class MailsUpdated(
        val mails: List<DecryptedEmailInfo>,
        val isFavorite: Boolean? = null,
        val isSeen: Boolean? = null
    ) : AppEvent()

    data class MailsDeleted(val mails: List<DecryptedEmailInfo>) : AppEvent()
    data class MailBoxSelected(val mailBox: MailBoxEntity) : AppEvent()
    data object Logout : AppEvent()
}
