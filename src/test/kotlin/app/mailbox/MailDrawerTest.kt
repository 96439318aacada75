package app.mailbox

import app.home.FolderError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The folder drawer (NavDrawerViewModel over MailRepository, against the servers' stand-in). */
@RunWith(RobolectricTestRunner::class)
class MailDrawerTest {
    private val kit = MailTestKit()

    @After
    fun stop() = kit.close()

    @Test
    fun aCreatedFolderShowsWithItsCountAndANameClashIsReported() {
        kit.signIn(11)
        val drawer = kit.navDrawerViewModel()

        drawer.createMailBox("Receipts")
        kit.await { drawer.state.value.customMailboxes.any { it.name == "Receipts" } }
        assertEquals(0, drawer.state.value.customMailboxes.single().unseen)

        // an unread mail moved there is counted on the folder
        val welcome = runBlocking { kit.mail.searchMessages(kit.folder("INBOX"), "", null, 1, "", "") }.results.first()
        runBlocking { kit.mail.moveEmailsTo(listOf(welcome), kit.folder("Receipts")); kit.mail.fetchMailBoxes() }
        kit.await { drawer.state.value.customMailboxes.single().unseen == 1 }

        // the same name again, by create or rename, is the clash the drawer tells
        drawer.createMailBox("receipts")
        kit.await { drawer.state.value.events.isNotEmpty() }
        assertEquals(listOf(FolderError.FailureFolderAlreadyExists), drawer.state.value.events)
    }

    @Test
    fun foldersComeInboxStarredSentDraftsTrashJunkThenTheUsersByPath() {
        kit.signIn(12)
        runBlocking {
            kit.mail.createMailBox("zeta")
            kit.mail.createMailBox("Alpha")
        }
        assertEquals(
            listOf("INBOX", "Starred", "Sent", "Drafts", "Trash", "Junk", "Alpha", "zeta"),
            kit.mail.mailBoxes.value.map { it.path },
        )
        // renaming and deleting a folder change the list the same way
        val drawer = kit.navDrawerViewModel()
        drawer.updateMailBox(kit.folder("zeta"), "Beta")
        kit.await { drawer.state.value.customMailboxes.map { it.path } == listOf("Alpha", "Beta") }
        drawer.deleteMailBox(kit.folder("Alpha"))
        kit.await { drawer.state.value.customMailboxes.map { it.path } == listOf("Beta") }
        assertTrue(drawer.state.value.events.isEmpty())
    }
}
