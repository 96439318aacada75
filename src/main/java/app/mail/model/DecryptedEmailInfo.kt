package app.mail.model

/** A message as the mail events and actions carry it: its id within its mailbox (folder id) and its seen flag. */
interface DecryptedEmailInfo {
    val id: Int
    val mailbox: String
    val seen: Boolean

    /** The seen flag under the name the list's entities also give it. */
    val isSeen: Boolean get() = seen
}
