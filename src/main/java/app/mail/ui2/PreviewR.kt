package app.mail.ui2

/** The resources the mailbox bar's previews show. */
object PreviewR {
    object string {
        val generic_hello_world: Int get() = app.R.string.generic_hello_world
    }
}
