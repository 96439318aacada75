package app.ui.dialog

/** Which body the mail-box dialog shows: its options, the rename field or the delete confirmation. */
enum class MailBoxDialogState {
    OPTIONS,
    RENAME,
    DELETE,
}
