package app.mailbox

/** One loaded entry of a batch a merged drawer callback maps: its value, or the value with the error details. */
sealed class MailboxMessage {
    data class Loaded(val value: Any?) : MailboxMessage()
    data class Error(val value: Any?, val details: Any?) : MailboxMessage()
}
