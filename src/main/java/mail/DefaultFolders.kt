package mail

import app.mail.model.FolderType
import app.mail.model.MailBoxEntity
import mailbox.Folder

/**
 * The server's default folders (path and special use, as the mail server names them) and the
 * app's one virtual folder: starred mail, a search over every folder for flagged messages. The
 * upper-case names are the same folders under the names other screens use.
 */
object DefaultFolders {
    @JvmField val inbox = Folder("INBOX", "\\Inbox")
    @JvmField val drafts = Folder("Drafts", "\\Drafts")
    @JvmField val sent = Folder("Sent", "\\Sent")
    @JvmField val trash = Folder("Trash", "\\Trash")
    @JvmField val spam = Folder("Junk", "\\Junk")
    @JvmField val archive = Folder("Archive", "\\Archive")
    @JvmField val starred = Folder("Starred", null)

    /** The folders the server holds for every account; a mailbox with another path is the user's own. */
    @JvmField val folders: List<Folder> = listOf(inbox, drafts, sent, trash, spam)

    /** The starred folder as a drawer entry: a search, so it is listed through the search endpoint. */
    @JvmField val outbox = MailBoxEntity(
        mailboxType = FolderType.Search,
        id = "starred",
        name = starred.path,
        path = starred.path,
        specialUse = null,
        modifyIndex = 0,
        subscribed = true,
        hidden = false,
        total = 0,
        unseen = 0,
        retention = null,
    )

    /** The virtual folder's path: no mail can be moved into it. */
    const val Outbox = "Starred"

    @JvmField val Inbox = inbox
    @JvmField val Drafts = drafts
    @JvmField val Sent = sent
    @JvmField val Deleted = trash
    @JvmField val TRASH = trash
    @JvmField val Spam = spam
    @JvmField val JUNK = spam
    @JvmField val Archive = archive
    @JvmField val Starred = starred
    /** The search folder of flagged mail (the search's flag filter is set for it). */
    @JvmField val Unseen = starred
    /** Where the multi-select bar's quick move sends mail: junk. */
    @JvmField val quickMoveTarget = spam
}
