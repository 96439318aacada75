package notifications.model

/** A banner the mailbox shows about the account's state. */
data class VerificationNotification(val status: VerificationStatus)

/** NOT_VERIFIED: the account has no transactions yet; BACKUP_REQUIRED: the MPC wallet is not backed up. */
enum class VerificationStatus { NOT_VERIFIED, BACKUP_REQUIRED }
