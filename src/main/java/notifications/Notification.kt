package notifications

import notifications.model.VerificationNotification

/** A banner the mailbox shows, under the name the mailbox's observers use. */
typealias Notification = VerificationNotification

/** A banner's id: its status, as there is one banner per status. */
val VerificationNotification.id: String get() = status.name
