package app.mail.model

/**
 * No Parcelable support. specialUse and retention may be null.
 */
data class MailBoxEntity(
    val mailboxType: FolderType,
    val id: String,
    val name: String,
    val path: String,
    val specialUse: String?,
    val modifyIndex: Int,
    val subscribed: Boolean,
    val hidden: Boolean,
    val total: Int,
    val unseen: Int,
    val retention: Long?
)

/** The same mailbox with another unseen count (the list's counters follow seen-state changes). */
fun MailBoxEntity.withUnseen(unseen: Int): MailBoxEntity = copy(unseen = unseen)
