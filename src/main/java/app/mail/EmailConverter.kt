package app.mail

import Sd.p_2
import app.mail.model.EmailEntity
import app.util3.formatMailDate
import app.util3.gravatarUrl
import ui.item.MailItemType
import ui.item.UiEmailItem

object EmailConverter {
  /**
   * attachment becomes attachmentCount, separate from email.attachments; the list item always
   * starts unselected.
   */
  fun createEmail(email: EmailEntity, attachment: Int, isSent: Boolean) = UiEmailItem(
    answered = email.answered,
    attachment = email.attachments,
    bcc = email.bcc,
    cc = email.cc,
    contentType = email.contentType,
    date = email.date,
    deleted = email.deleted,
    draft = email.draft,
    encrypted = email.encrypted,
    flagged = email.flagged,
    forwarded = email.forwarded,
    from = email.from,
    id = email.id,
    idate = email.idate,
    mailbox = email.mailbox,
    messageId = email.messageId,
    references = email.references,
    seen = email.seen,
    size = email.size,
    subject = email.subject,
    thread = email.thread,
    to = email.to,
    selected = false,
    avatarUrl = gravatarUrl(email.from.address),
    mailItemType = MailItemType.EMAIL,
    mailAddress = email.mailbox + "/" + email.id,
    attachmentCount = attachment,
    date2 = formatMailDate(email.date),
    from2 = if (isSent) p_2.j0(email.to.joinToString(", ") { address.format(it) }, ", ") else address.format(email.from),
    badge = email.badge,
    )
}
