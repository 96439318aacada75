/*
 * Immutable snapshot of the compose screen; the jobs in this package read it from the view model's
 * state flow and replace it through copy.
 */
package app.composemail

import attachment.Attachment
import contacts.ContactKey
import app.mail.model.DecryptedEmailDetail

/**
 * Jobs append to events rather than replacing it, so several results can queue up in one snapshot.
 */
data class ComposeEmailState(
    val isLoading: Boolean = false,
    val composeMode: MailComposeAction? = null,
    val mailBoxId: String? = null,
    val emailId: Int? = null,
    val emailDetail: DecryptedEmailDetail? = null,
    val attachments: List<Attachment> = emptyList(),
    val from: ContactKey? = null,
    val fromOptions: List<ContactKey> = emptyList(),
    val to: List<ContactKey> = emptyList(),
    val toText: String = "",
    val toTextProcessed: Boolean = false,
    val subject: String = "",
    val emailBody: String = "",
    val originalMailReceived: String = "",
    val isViralLinkEnabled: Boolean? = null,
    val events: List<EmailResult> = emptyList()
)
