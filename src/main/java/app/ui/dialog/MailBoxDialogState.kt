package app.ui.dialog

/** Which body the mail-box dialog shows: its options, the rename field or the delete confirmation. */
enum class MailBoxDialogState {
    OPTIONS,
    RENAME,
    DELETE,
    ;

    companion object {
        /** The delete confirmation, under the name the drawer's confirm action uses. */
        @JvmField val CONFIRM_DELETE: MailBoxDialogState = DELETE
    }
}
