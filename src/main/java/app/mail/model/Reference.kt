package app.mail.model

/**
 * Links an action to one email through its id and mailbox id.
 */
data class Reference (
    val action: String,
    val emailId: Int,
    val mailBoxId: String
)
