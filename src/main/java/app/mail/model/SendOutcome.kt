package app.mail.model

/** How a send ended: sent, nothing to send to, refused with the server's message, too large, or failed. */
sealed class SendOutcome {
    data object Sent : SendOutcome()
    data object NoRecipients : SendOutcome()
    data object AttachmentTooLarge : SendOutcome()
    data object Failed : SendOutcome()
    data class Error(val message: String) : SendOutcome()
}
