/*
 * Drives MailBoxViewModel against a freshly signed-in account built by MailTestKit, and checks
 * paging, search within a chosen folder, the refresh throttle and list patches from AppEvents.
 * Each test signs in with its own seed, which gives it its own wallet address. Before any
 * assertion it waits with kit.await, which advances the main looper until the condition holds.
 */
package app.mailbox

import app.state2.AppEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mailbox list (MailBoxViewModel over MailRepository, against the servers' stand-in). */
@RunWith(RobolectricTestRunner::class)
class MailBoxListTest {
    private val kit = MailTestKit()

    @After
    fun stop() = kit.close()

    @Test
    fun pagingReachesTheSecondPage() {
        kit.signIn(21)
        kit.sendToSelf(*Array(25) { "Note $it" })
        val list = kit.mailBoxViewModel()

        // the inbox: 25 notes and the two welcome mails, newest first, 20 a page
        kit.await(state = { list.state.value }) { list.state.value.items.size == 20 }
        // Newest first: the last of the 25 notes sent, "Note 24", heads the first page.
        assertEquals("Note 24", list.state.value.items.first().subject)
        assertFalse(list.state.value.endReached)

        list.fetchNextBatchOfEmails()
        // The second page brings the remaining 7 (25 notes plus 2 welcome mails makes 27). The 27
        // distinct uiKeys show that no mail was listed on both pages.
        kit.await { list.state.value.items.size == 27 }
        assertTrue(list.state.value.endReached)
        assertEquals(27, list.state.value.items.map { it.uiKey }.toSet().size)
    }

    @Test
    fun searchFindsASentSubject() {
        kit.signIn(22)
        kit.sendToSelf("Quarterly figures", "Lunch on Friday")
        val list = kit.mailBoxViewModel()
        kit.await { list.state.value.items.isNotEmpty() }

        // The search runs within the selected folder, here Sent, where both self-sent notes
        // appear.
        list.selectMailbox(kit.folder("Sent"))
        list.onQueryChanged("figures")
        kit.await(state = { list.state.value }) { list.state.value.items.map { it.subject } == listOf("Quarterly figures") }
        assertTrue(list.state.value.items.single().mailbox == kit.folder("Sent").id)

        // cancelling the search lists the whole folder again
        list.searchCancelled()
        kit.await { list.state.value.items.size == 2 }
    }

    @Test
    fun aRefreshSoonAfterTheLastIsSkippedUnlessForced() {
        kit.signIn(23)
        val list = kit.mailBoxViewModel()
        kit.await { list.state.value.items.size == 2 }
        val last = list.state.value.lastRefreshed

        // This unforced refresh comes right after the initial load, and it leaves both
        // lastRefreshed and the list unchanged.
        runBlocking { list.performRefresh() }
        assertEquals(last, list.state.value.lastRefreshed)
        assertEquals(2, list.state.value.items.size)

        kit.sendToSelf("Fresh")
        // refresh = true goes past the throttle, so the newly sent note appears and lastRefreshed
        // moves forward.
        runBlocking { list.performRefresh(refresh = true) }
        kit.await { list.state.value.items.size == 3 }
        assertTrue(list.state.value.lastRefreshed > last)
    }

    @Test
    fun appEventsPatchTheList() {
        kit.signIn(24)
        val list = kit.mailBoxViewModel()
        kit.await { list.state.value.items.size == 2 }
        val (first, second) = list.state.value.items

        // The view model patches its items from events on the shared bus. It first flags the first
        // mail, then removes it, which leaves only the second.
        kit.kit.events.emitEvent(AppEvent.MailsUpdated(listOf(first), isFavorite = true))
        kit.await { list.state.value.items.first().flagged }
        kit.kit.events.emitEvent(AppEvent.MailsDeleted(listOf(first)))
        kit.await { list.state.value.items.map { it.uiKey } == listOf(second.uiKey) }
    }
}
