package app.query

/**
 * A merged helper built with its role id; the key activation view model receives it (role 5) and
 * calls nothing on it.
 */
class MailboxUtils(private val id: Int)
