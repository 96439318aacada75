/*
 * Converts the server's mail models into the app's entities: contacts, mailbox entries and mail
 * details. toEmailDetail relies on toContact for the sender, the recipients and the cc list. It
 * reads the mail's date through format, so that field must be set before any detail is mapped.
 * toMailBox sorts a folder into default or custom by comparing its path with a list of paths the
 * caller passes in.
 */
package mapper

import app.keys.KeyUtils
import app.mail.model.AttachmentEntity
import app.mail.model.Contact
import app.mail.model.ContentType
import app.mail.model.EmailDetailEntity
import app.mail.model.EnvelopeEntity
import app.mail.model.FolderType
import app.mail.model.MailBoxEntity
import app.mail.model.RcptEntity
import app.model.mail.ContactDataModel
import app.model.mail.MailBoxDataModel
import app.model.mail.MessageDetailsDataModel
import java.text.DateFormat

/** Maps the server's mail models to the app's entities; [format] reads the server's dates. */
class MessageMapper {
    /**
     * This must be assigned before toEmailDetail runs, because reading it earlier throws
     * UninitializedPropertyAccessException. A date string it cannot parse makes parse throw
     * ParseException.
     */
    lateinit var format: DateFormat

    /**
     * This is the same object as format, not a copy, so it throws in the same way until format is
     * set.
     */
    val dateFormat: DateFormat get() = format

    /**
     * A null address becomes an empty string, while the name is passed on as it is, null included.
     */
    fun toContact(contact: ContactDataModel): Contact = Contact(contact.address.orEmpty(), contact.name)

    /** A folder whose path is one of [defaultPaths] is a default mailbox, any other the user's own. */
    fun toMailBox(mailBox: MailBoxDataModel, defaultPaths: List<String>): MailBoxEntity = MailBoxEntity(
        mailboxType = if (mailBox.path in defaultPaths) FolderType.MailBox else FolderType.CustomFolder,
        id = mailBox.id,
        name = mailBox.name,
        path = mailBox.path,
        specialUse = mailBox.specialUse,
        modifyIndex = mailBox.modifyIndex,
        subscribed = mailBox.subscribed,
        hidden = mailBox.hidden,
        total = mailBox.total,
        unseen = mailBox.unseen,
        retention = mailBox.retention,
    )

    /**
     * Null to and cc lists become empty lists, bcc is always empty and isSelected always starts
     * false. attachments is only a flag for whether the list has any entries: two attachments give
     * true, none gives false.
     */
    fun toEmailDetail(detail: MessageDetailsDataModel): EmailDetailEntity = EmailDetailEntity(
        answered = detail.answered,
        attachmentEntities = detail.attachments.map {
            // These arguments are positional, so they must keep the order of AttachmentEntity's
            // constructor parameters or values land in the wrong fields.
            AttachmentEntity(it.contentType, it.disposition, it.filename, it.hash, it.id, it.related, it.size, it.sizeKb, it.transferEncoding)
        },
        contentType = ContentType(detail.contentType.params, detail.contentType.value),
        date = format.parse(detail.date)!!,
        deleted = detail.deleted,
        draft = detail.draft,
        encrypted = detail.encrypted,
        envelope = EnvelopeEntity(detail.envelope.from, detail.envelope.rcpt.map { RcptEntity(it.formatted, it.value) }),
        flagged = detail.flagged,
        forwarded = detail.forwarded,
        from = toContact(detail.from),
        id = detail.id,
        idate = detail.idate,
        mailbox = detail.mailbox,
        messageId = detail.messageId,
        references = detail.references,
        seen = detail.seen,
        size = detail.size,
        subject = detail.subject,
        success = detail.success,
        thread = detail.thread,
        to = detail.to?.map(::toContact) ?: emptyList(),
        badge = KeyUtils.parseAccessType(detail.badge),
        user = detail.user,
        attachments = detail.attachments.isNotEmpty(),
        bcc = emptyList(),
        cc = detail.cc?.map(::toContact) ?: emptyList(),
        isSelected = false,
    )
}
