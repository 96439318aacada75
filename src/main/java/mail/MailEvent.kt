package mail

/**
 * The mail module's injection point (the fragment component implements it); its companion holds
 * the special-use markers the mail actions test folders by.
 */
interface MailEvent {
    companion object {
        /** The trash folder's special use. */
        const val trash = "\\Trash"

        /** The junk folder's: like trash, mail deleted there is deleted for good. */
        const val purgeable = "\\Junk"
    }
}
