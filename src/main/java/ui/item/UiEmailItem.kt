/*
 * Combines an email's decrypted fields with values for showing it as a row in a list, in one
 * immutable data class that is both a DecryptedEmailInfo and a UiItem.
 */
package ui.item

import app.mail.model.Badge
import app.mail.model.Contact
import app.mail.model.ContentType
import app.mail.model.DecryptedEmailInfo
import java.util.Date

/**
 * Only code in the same module can call this constructor. As a data class, equality covers every
 * field, so copying with a different isSelected produces an item that is not equal to the
 * original.
 */
data class UiEmailItem internal constructor(
    val answered: Boolean,
    val attachments: Boolean,
    val bcc: List<Contact>,
    val cc: List<Contact>,
    val contentType: ContentType,
    val date: Date,
    val deleted: Boolean,
    val draft: Boolean,
    val encrypted: Boolean,
    val flagged: Boolean,
    val forwarded: Boolean,
    val from: Contact,
    override val id: Int,
    val idate: String,
    override val mailbox: String,
    val messageId: String,
    val references: List<String>,
    override val seen: Boolean,
    val size: Int,
    val subject: String,
    val thread: String,
    val to: List<Contact>,
    val isSelected: Boolean,
    val avatarUrl: String,
    val uiItemType: MailItemType,
    val uiKey: String,
    val index:Int,
    val prettyDate:String,
    val primaryParticipant:String,
    val badge: Badge
) : DecryptedEmailInfo, UiItem
