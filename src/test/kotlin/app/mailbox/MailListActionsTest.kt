/*
 * Exercises MailBoxViewModel's list actions against accounts on the test server, checking both the
 * list state and the server's folders. Trash works in two phases. deleteMail removes mails from
 * the list at once and emits a MessagesTrashed event. The server change comes when
 * onTrashedSnackbarDismissed is called, while undoTrash restores the list instead. Other tests
 * cover marking mails read along with the drawer's unseen count, and one move of mails taken from
 * two folders.
 */
package app.mailbox

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list's actions (MailBoxViewModel, DeleteMailsCoroutine, SetSeenStateCoroutine) against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class MailListActionsTest {
    private val kit = MailTestKit()

    @After
    fun stop() = kit.close()

    /**
     * Reads subjects in the given address's INBOX directly from the server, not from the view
     * model.
     */
    private fun inbox(address: String) = kit.server.messages(address, "INBOX").map { it.subject }

    @Test
    fun trashThenUndoRestores() {
        val account = kit.signIn(31)
        kit.sendToSelf("Keep me")
        val list = kit.mailBoxViewModel()
        kit.await { list.state.value.items.size == 3 }
        val before = list.state.value.items
        // The mail is taken from the middle of the list, so the restore must put it back in place
        // rather than at an end.
        val mail = before[1]

        list.deleteMail(listOf(mail))
        // Removal is local and immediate: the list equals the earlier list minus that mail.
        assertEquals(before - mail, list.state.value.items)
        val trashed = list.state.value.events.filterIsInstance<InboxEvent.MessagesTrashed>().single()

        list.undoTrash(trashed)
        list.consumeEvent(trashed)
        // The uiKeys must come back in their original order, so the mail returns to its former
        // position.
        kit.await { list.state.value.items.map { it.uiKey } == before.map { it.uiKey } }
        // nothing reached the server
        assertTrue(mail.subject in inbox(account.primaryEmail))
    }

    @Test
    fun aDismissedTrashMovesToTrashAndOnlyTrashDeletesForGood() {
        val account = kit.signIn(32)
        kit.sendToSelf("Old news")
        val list = kit.mailBoxViewModel()
        kit.await { list.state.value.items.size == 3 }
        val mail = list.state.value.items.first { it.subject == "Old news" }

        list.deleteMail(listOf(mail))
        list.onTrashedSnackbarDismissed(list.state.value.events.filterIsInstance<InboxEvent.MessagesTrashed>().single())
        // After dismissal the mail is moved on the server: Trash holds it and the inbox no longer
        // does.
        kit.await { kit.server.messages(account.primaryEmail, "Trash").map { it.subject } == listOf("Old news") }
        assertTrue("Old news" !in inbox(account.primaryEmail))

        // in trash, the same action deletes the mail for good
        kit.kit.events.emitEvent(app.state2.AppEvent.MailBoxSelected(kit.folder("Trash")))
        kit.await(state = { list.state.value }) { list.state.value.items.map { it.subject } == listOf("Old news") }
        list.deleteMail(list.state.value.items)
        // last() picks the new event, because the first MessagesTrashed was never consumed and may
        // still be in events.
        list.onTrashedSnackbarDismissed(list.state.value.events.filterIsInstance<InboxEvent.MessagesTrashed>().last())
        kit.await { kit.server.messages(account.primaryEmail, "Trash").isEmpty() }
        // The self-sent mail also had a copy in Sent. Only that copy remains, which shows the
        // delete in Trash removed the mail rather than moving it again.
        assertEquals(listOf("Sent"), kit.server.messages(account.primaryEmail).filter { it.subject == "Old news" }.map { it.folder })
    }

    @Test
    fun multiSelectMarksReadAndTheCountsDrop() {
        kit.signIn(33)
        kit.sendToSelf("One", "Two", "Three")
        val list = kit.mailBoxViewModel()
        val drawer = kit.navDrawerViewModel()
        kit.await { list.state.value.items.size == 5 }
        val unseen = kit.folder("INBOX").unseen
        // Five unseen: three notes plus two welcome mails, none opened yet.
        assertEquals(5, unseen)

        list.onEmailSelectionToggled(list.state.value.items[0])
        list.onEmailSelectionToggled(list.state.value.items[2])
        val selected = list.state.value.items.filter { it.isSelected }
        assertEquals(2, selected.size)

        list.toggleReadState(selected, true)
        kit.await { list.state.value.items.count { it.seen } == 2 }
        // Marking 2 of 5 read drops INBOX's unseen count from 5 to 3. The drawer, the repository's
        // folder and the server all show the change.
        kit.await { drawer.state.value.mailboxes.first { it.path == "INBOX" }.unseen == 3 }
        assertEquals(3, kit.folder("INBOX").unseen)
        assertEquals(2, kit.server.messages(kit.account.primaryEmail, "INBOX").count { it.seen })
    }

    @Test
    fun mailsFromTwoFoldersMoveTogether() {
        val account = kit.signIn(34)
        kit.sendToSelf("Both ways")
        val list = kit.mailBoxViewModel()
        kit.await { list.state.value.items.size == 3 }
        val received = list.state.value.items.first { it.subject == "Both ways" }
        kit.kit.events.emitEvent(app.state2.AppEvent.MailBoxSelected(kit.folder("Sent")))
        kit.await(state = { list.state.value }) { list.state.value.items.map { it.subject } == listOf("Both ways") }

        // One item is the inbox copy and one the Sent copy of the same mail, and a single
        // moveMailTo call takes both to Junk.
        list.moveMailTo(listOf(received, list.state.value.items.single()), kit.folder("Junk"))
        kit.await { kit.server.messages(account.primaryEmail, "Junk").size == 2 }
        assertEquals(listOf("Junk", "Junk"), kit.server.messages(account.primaryEmail).filter { it.subject == "Both ways" }.map { it.folder })
        // The inbox keeps only the two welcome mails.
        assertEquals(2, inbox(account.primaryEmail).size)
    }
}
