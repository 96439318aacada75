package mailbox

/** One of the server's default folders: its path and its special-use marker (null for the app's virtual folders). */
data class Folder(val path: String, val specialUse: String?) {
    /** The path, as the folder icons and names read it. */
    val folderPath: String get() = path

    /** The path, as the mail details' trash and junk actions read it. */
    val value: String get() = path
}
