/*
 * Pairs an email detail with its decrypted body and attachments; the DecryptedEmailInfo members
 * mailbox, seen and id are read live from emailDetail.
 */
package app.mail.model

import app.mail.attachment.Attachment

data class DecryptedEmailDetailEntity(
    val emailDetail: EmailDetailEntity,
    val decryptedMailBody: String,
    val decryptedAttachments: List<Attachment>
) : DecryptedEmailInfo
{
    override val mailbox: String get() = emailDetail.mailbox
    override val seen: Boolean get() = emailDetail.seen
    override val id: Int get() = emailDetail.id
}
