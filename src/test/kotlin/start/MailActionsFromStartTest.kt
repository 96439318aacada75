package start

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.mail.model.Contact
import app.mailbox.MailBoxViewModel
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.composemail.ComposeEmailActivity
import com.zalnelia.zalnelia_android.home.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start: a signed-in account's inbox in the launcher MainActivity,
 * acted on as a user does (the drawer's folder dialogs, scrolling and pulling the list, long-press and the
 * selection bar, a swipe and its undo, the opened mail's top bar, the drawer's invite dialog), checked on
 * the servers' stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class MailActionsFromStartTest : StandInStart() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
    private val component = app.injector.b() as AppComponent
    private lateinit var address: String

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private fun stored(subject: String) = server.messages(address).filter { it.subject == subject }
    private fun mail(subject: String) = rule.onNode(hasText(subject) and hasClickAction())
    private fun button(description: String) =
        rule.onNode(hasContentDescription(description) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
    private fun menu(item: String) {
        button("Expand")
        rule.onNodeWithText(item).performClick()
    }

    /**
     * [seed]'s account signs in, gets the welcome mails and notes to self (unread, in the inbox), [away] happens while it
     * is signed out; signed in again and set up (onboarding, keys), the launcher MainActivity shows them.
     */
    private fun inbox(seed: Long, vararg notes: String, away: () -> Unit = {}, block: (ActivityScenario<MainActivity>) -> Unit) {
        address = StartKit.signIn(component, seed).primaryEmail
        val end = System.currentTimeMillis() + 10_000
        while (server.messages(address, "INBOX").size < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        send(*notes)
        away()
        component.accountRepo.get().logout()
        StartKit.pumpUntil { component.accountRepo.get().accountFlow.value == null }
        StartKit.signInSetUp(component, seed)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(20_000) { notes.all(::shown) && shown("Inbox") }
            block(scenario)
        }
    }

    /** Notes to self with these subjects, sent through the app's repository (the list learns of them only from the server). */
    private fun send(vararg subjects: String) = runBlocking {
        val me = Contact(address, "")
        subjects.forEach { component.mailRepository.get().sendEmail(me, it, "<p>$it</p>", arrayListOf(me), emptyList(), null) }
    }

    private fun drawer() = rule.onAllNodesWithContentDescription("Expand").onFirst().performClick()
    private fun inboxUnread() = rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasClickAction() and hasText("Inbox"))).fetchSemanticsNodes()
        .firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.toIntOrNull() }

    @Test
    fun selectedMailsAreMarkedReadASwipeIsUndoneAndTrashDeletesForGood() = inbox(51, "Alpha", "Beta") {
        // the drawer's inbox count as the app last had it (StartKit's sign-ins each bring the welcome mails)
        drawer()
        val unread = requireNotNull(inboxUnread())
        rule.onNode(hasClickAction() and hasText("Inbox")).performClick()

        // two mails long-pressed and marked read: the server's flags and the drawer's inbox count follow
        mail("Alpha").performTouchInput { longClick() }
        mail("Beta").performTouchInput { longClick() }
        button("Mark as read")
        rule.waitUntil(20_000) { stored("Alpha").single { it.folder == "INBOX" }.seen && stored("Beta").single { it.folder == "INBOX" }.seen }
        button("Back")
        drawer()
        rule.waitUntil(20_000) { inboxUnread() == unread - 2 }
        rule.onNode(hasClickAction() and hasText("Inbox")).performClick()

        // a swipe trashes a mail in the list only; undo brings it back and the server never moved it
        mail("Beta").performTouchInput { swipeLeft(right - 1f, left + width * 0.15f, 400) }
        rule.waitUntil(20_000) { !shown("Beta") && shown("Undo") }
        rule.onNodeWithText("Undo").performClick()
        rule.waitUntil(20_000) { shown("Beta") }
        assertEquals(listOf("INBOX", "Sent"), stored("Beta").map { it.folder }.sorted())

        // trashed from the selection's menu, the mail goes to Trash once its snackbar is gone ...
        mail("Alpha").performTouchInput { longClick() }
        menu("Move to trash")
        rule.waitUntil(20_000) { shown("Undo") }
        rule.mainClock.advanceTimeBy(11_000)
        rule.waitUntil(20_000) { stored("Alpha").any { it.folder == "Trash" } }

        // ... and in Trash the same action deletes it for good
        drawer()
        rule.onNode(hasClickAction() and hasText("Trash")).performClick()
        rule.waitUntil(20_000) { shown("Alpha") }
        mail("Alpha").performTouchInput { longClick() }
        menu("Move to trash")
        rule.waitUntil(20_000) { shown("Undo") }
        rule.mainClock.advanceTimeBy(11_000)
        rule.waitUntil(20_000) { stored("Alpha").map { it.folder } == listOf("Sent") }
    }

    /** The selection's menu flags a mail; its folder menu moves it. */
    @Test
    fun aSelectedMailIsFlaggedThenMovedToAFolderPickedFromTheMenu() = inbox(57, "Eta") {
        mail("Eta").performTouchInput { longClick() }
        menu("Favorite")
        rule.waitUntil(20_000) { stored("Eta").single { it.folder == "INBOX" }.flagged }
        // the selection bar counts the one mail while it stays selected
        if (rule.onAllNodes(hasText("1") and hasAnySibling(hasContentDescription("Back"))).fetchSemanticsNodes().isEmpty()) {
            mail("Eta").performTouchInput { longClick() }
        }
        menu("Move to")
        rule.onNode(hasText("Spam") and hasAnyAncestor(isPopup())).performClick()
        rule.waitUntil(20_000) { stored("Eta").any { it.folder == "Junk" } && !shown("Eta") }
    }

    @Test
    fun anOpenedMailIsAnsweredInTheComposerFlaggedTrashedAndAnotherJunked() = inbox(52, "Gamma", "Delta") { scenario ->
        val gamma = stored("Gamma").single { it.folder == "INBOX" }
        val inboxId = component.mailRepository.get().mailBoxes.value.single { it.path == "INBOX" }.id
        mail("Gamma").performClick()
        rule.waitUntil(20_000) { !shown("Delta") && shown("Gamma") }

        // reply, reply all and forward start the composer with the mode and the mail it reads
        listOf("REPLY" to { button("Reply") }, "REPLY_ALL" to { menu("Reply all") }, "FORWARD" to { menu("Forward") }).forEach { (mode, tap) ->
            tap()
            rule.waitForIdle()
            lateinit var started: Intent
            scenario.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
            assertEquals(ComposeEmailActivity::class.java.name, started.component!!.className)
            assertEquals(mode, started.getStringExtra("DATA_COMPOSE_MODE"))
            assertEquals(inboxId, started.getStringExtra("DATA_MAILBOX_ID"))
            assertEquals(gamma.id, started.getIntExtra("DATA_EMAIL_ID", -1))
        }

        // the star flags it on the server, the top bar's trash moves it there
        rule.onNodeWithContentDescription("Favorite", substring = true).performClick()
        rule.waitUntil(20_000) { stored("Gamma").single { it.folder == "INBOX" }.flagged }
        button("Go to")
        rule.waitUntil(20_000) { stored("Gamma").any { it.folder == "Trash" && it.flagged } }

        // another mail goes to junk from the top bar's menu
        rule.waitUntil(20_000) { shown("Delta") }
        mail("Delta").performClick()
        rule.waitUntil(20_000) { !shown("Gamma") && shown("Delta") }
        menu("Move to spam")
        rule.waitUntil(20_000) { stored("Delta").any { it.folder == "Junk" } }
    }

    /** The toolbar's search (the button beside the title, with neither text nor label) finds a mail by its subject. */
    @Test
    fun theListsSearchFindsAMailBySubject() = inbox(54, "Epsilon", "Zeta") {
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Inbox")) and !hasText("", substring = true) and !hasContentDescription("", substring = true))
            .onFirst().performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Epsilon")
        rule.waitUntil(20_000) { !shown("Zeta") && rule.onAllNodes(hasText("Epsilon") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The drawer's new-folder dialog creates a folder on the server; the folder's options rename it, then delete it. */
    @Test
    fun theDrawerCreatesRenamesAndDeletesAFolder() = inbox(55) {
        drawer()
        rule.mainClock.autoAdvance = false
        rule.onNodeWithContentDescription("Create folder").performSemanticsAction(SemanticsActions.OnClick)
        dialog(rule, "Folder name").let { input(it, "Receipts"); advanceUntil(rule) { true }; tap(it, "Create folder") }
        advanceUntil(rule) { "Receipts" in server.folders(address) && shown("Receipts") }

        rule.onNode(hasContentDescription("Expand") and hasAnyAncestor(hasText("Receipts"))).performSemanticsAction(SemanticsActions.OnClick)
        dialog(rule, "Rename").let { tap(it, "Rename"); advanceUntil(rule) { shows(it, "Rename folder") }; input(it, "Bills"); advanceUntil(rule) { true }; tap(it, "Rename") }
        advanceUntil(rule) { server.folders(address).let { "Bills" in it && "Receipts" !in it } && shown("Bills") }

        rule.onNode(hasContentDescription("Expand") and hasAnyAncestor(hasText("Bills"))).performSemanticsAction(SemanticsActions.OnClick)
        dialog(rule, "Delete").let { tap(it, "Delete"); advanceUntil(rule) { shows(it, "Delete this folder?") }; tap(it, "Delete") }
        advanceUntil(rule) { "Bills" !in server.folders(address) && !shown("Bills") }
        rule.mainClock.autoAdvance = true
    }

    /** The list shows a page of mails and loads the next as it is scrolled to its end; a pull at its top brings a new mail. */
    @Test
    fun theListPagesOnAtItsEndAndAPullRefreshesIt() = inbox(56, away = { send(*Array(25) { "Note $it" }) }) {
        rule.waitUntil(20_000) { shown("Note 24") }
        val list = rule.onNode(hasScrollToIndexAction() and !hasAnyDescendant(hasText("Trash")))
        repeat(30) { if (!shown("Note 0")) list.performTouchInput { swipeUp() } }
        rule.waitUntil(20_000) { shown("Note 0") }

        send("Fresh")
        list.performScrollToIndex(0)
        assertFalse(shown("Fresh"))
        // the pull's refresh is skipped within a second (of the wall clock) of the last
        Thread.sleep(MailBoxViewModel.MIN_REFRESH_INTERVAL_MILLIS + 100)
        list.performTouchInput { swipeDown(top, bottom - 1f, 600) }
        rule.waitUntil(20_000) { shown("Fresh") }
    }

    /** A pushed message, with no push service running, starts the app's service and the list refreshes. */
    @Test
    fun aPushedMessageRefreshesTheList() = inbox(57) {
        send("Pushed")
        Thread.sleep(MailBoxViewModel.MIN_REFRESH_INTERVAL_MILLIS + 100)
        assertFalse(shown("Pushed"))
        FirebaseMessaging.deliverMessage(app, RemoteMessage("push.example", mapOf("folder" to "INBOX")))
        startedPushService(app)
        rule.waitUntil(20_000) { shown("Pushed") }
    }

    @Test
    fun theDrawersInviteDialogShowsTheTokensAndCopiesTheLink() = inbox(53, away = { server.setRewards(address, 30, reserved = 12) }) {
        drawer()
        rule.onNodeWithText("Invite friends").performClick()
        val link = "https://mail.example?afid=${component.accountRepo.get().accountFlow.value!!.userId}"
        rule.waitUntil(20_000) { shown("Invite your friends") && shown("12 senders") && shown(link) }
        rule.onNode(hasText(link) and hasClickAction()).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
