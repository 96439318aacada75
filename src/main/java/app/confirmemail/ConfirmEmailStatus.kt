package app.confirmemail

/** Where the confirmation of the secondary e-mail stands: waiting for the link, or confirmed. */
enum class ConfirmEmailStatus {
    WAITING,
    CONFIRMED,
}
