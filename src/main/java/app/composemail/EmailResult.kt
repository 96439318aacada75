/*
 * A closed set of outcomes for sending an email, where only ErrorWithMessage carries its own text.
 */
package app.composemail

import java.util.UUID

sealed class EmailResult {
    /**
     * Each object result keeps a single id for the process, while each ErrorWithMessage instance
     * gets a new id that equals ignores.
     */
    val requestId = UUID.randomUUID().toString()
    data object AttachmentTooLarge : EmailResult()
    data object EmailSent : EmailResult()
    data object GenericError : EmailResult()
    data object SendEmailFailed : EmailResult()
    data class ErrorWithMessage(val message: String) : EmailResult()
    data object NoRecipientsProvided : EmailResult()
}
