package app.mail.model

/** A message as the mail events and actions carry it: its id within its mailbox (folder id). */
interface DecryptedEmailInfo {
    val id: Int
    val mailbox: String
}
