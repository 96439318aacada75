package errors

/** The server refused the sign-in (HTTP 403): the account is disabled. */
class ForbiddenException : Exception("Account disabled")

/** The encrypted preferences could not be opened, even after deleting a corrupt file. */
class EncryptedPrefsException(message: String, cause: Throwable?) : Exception(message, cause)

/** The install referrer could not be read or parsed. */
class AffiliateTrackingException : Exception("Affiliate tracking failed")
