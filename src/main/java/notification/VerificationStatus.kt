package notification

/** The same type under the name the notification list item uses. */
typealias VerificationStatus = notifications.model.VerificationStatus
