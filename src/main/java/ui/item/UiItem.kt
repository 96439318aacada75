package ui.item

/** A row of the mailbox list: an e-mail or a notification banner. */
interface UiItem

/** The kinds of mailbox list rows. */
enum class MailItemType {
    EMAIL,
    NOTIFICATION,
    LOADING,
}
