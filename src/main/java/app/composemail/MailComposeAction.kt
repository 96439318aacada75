package app.composemail

/**
 * What the composer is opened for. The activity's intent carries the constant's name
 * (DATA_COMPOSE_MODE) and reads it back with valueOf.
 */
enum class MailComposeAction {
    NEW,
    REPLY,
    REPLY_ALL,
    FORWARD,
    BACKUP_WALLET,
}
