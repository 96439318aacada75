/*
 * Converts a stored EmailEntity into a UiEmailItem for the mail list, copying the message fields
 * unchanged and adding display fields: a gravatar URL from the sender address, a formatted date,
 * and a key joining mailbox and id.
 */
package app.mail

import app.mail.format.displayName
import app.mail.model.EmailEntity
import app.util3.formatMailDate
import app.util3.gravatarUrl
import ui.item.MailItemType
import ui.item.UiEmailItem

/**
 * uiKey is mailbox, a slash, then id, so mailbox "Inbox" with id 42 gives "Inbox/42". With
 * showRecipient the primary participant is every recipient's display name joined by ", ", for
 * example "A, B"; otherwise it is the sender's display name.
 */
object EmailConverter {
  /**
   * position becomes the item's index in the list, separate from email.attachments; the list item
   * always starts unselected.
   */
  fun createEmail(email: EmailEntity, position: Int, showRecipient: Boolean) = UiEmailItem(
    answered = email.answered,
    attachments = email.attachments,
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
    isSelected = false,
    avatarUrl = gravatarUrl(email.from.address),
    uiItemType = MailItemType.EMAIL,
    uiKey = email.mailbox + "/" + email.id,
    index = position,
    prettyDate = formatMailDate(email.date),
    primaryParticipant = if (showRecipient) email.to.joinToString(", ") { it.displayName() }.removeSuffix(", ") else email.from.displayName(),
    badge = email.badge,
    )
}
