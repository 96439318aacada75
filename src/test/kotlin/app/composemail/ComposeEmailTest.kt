/*
 * Runs ComposeEmailScreen in a Compose test activity over a MailTestKit and signs in fresh
 * accounts by number. Each test drives the screen or the view model, then reads the delivered mail
 * back from kit.server to check subjects, recipients, headers and decoded text. Every test builds
 * its view model through viewModel() and shows it through show(). The FileProvider cache is
 * cleared before each test and the kit is closed after it.
 */
package app.composemail

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.contacts.AddressParser
import app.contacts.ContactRepository
import app.mail3.MailBodyBuilder
import app.mailbox.MailTestKit
import app.pgp.keys.KeyRepository
import app.state.AppStateRepository
import bip39.Bip39Wordlist
import bip39.MnemonicPhrase
import filestore.Storage
import java.io.File
import java.util.Properties
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.internet.MimeMessage
import json.JsonStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import notifications.NotificationRepository
import notifications.model.VerificationNotification
import notifications.model.VerificationStatus
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retry.Retry
import serialization.DescriptorHelper
import settings.privacy.domain.SettingsRepository
import store.AttachmentStore

/** The composer against the servers' stand-in, on the mail layer as the app wires it. */
@RunWith(RobolectricTestRunner::class)
class ComposeEmailTest {
    /**
     * Order 0 wraps the compose rule. ComponentActivity gets a launcher entry in the shadow
     * package manager before rule (order 1) launches it.
     */
    @get:Rule(order = 0)
    val registerActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val component = ComponentName(context, ComponentActivity::class.java)
            shadowOf(context.packageManager).addActivityIfNotPresent(component)
            shadowOf(context.packageManager).addIntentFilterForActivity(
                component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val kit = MailTestKit()
    private val context get() = kit.kit.context

    @After
    fun stop() = kit.close()

    /** The composer's view model as the view model factory builds it (branch 3). */
    private fun viewModel() = ComposeEmailViewModel(
        kit.mail, kit.accounts, MailBodyBuilder(kit.accounts, ContactRepository()), AddressParser(), DescriptorHelper(14),
        kit.kit.dispatcher, AttachmentStore(context, Dispatchers.IO),
        AppStateRepository(kit.accounts, kit.kit.appPreferences, KeyRepository(kit.kit.securePrefs, kit.kit.mailbox, kit.kit.gson, kit.kit.dispatcher), kit.kit.dispatcher),
        SettingsRepository(JsonStore(Storage(context), kit.kit.gson), kit.kit.mailbox, kit.accounts, Retry(4), kit.kit.dispatcher),
    )

    /**
     * darkTheme is fixed to false, so colours do not depend on the system setting. onSent is the
     * screen's send-complete callback.
     */
    private fun show(vm: ComposeEmailViewModel, onSent: () -> Unit = {}) = rule.setContent {
        theme.ThemedContent(darkTheme = false) { ComposeEmailScreen(onBack = {}, onSendComplete = onSent, viewModel = vm) }
    }

    /**
     * Returns the nodes that accept text input, in composition order. The tests use 0 for
     * recipients, 1 for the subject and 2 for the body.
     */
    private fun field(index: Int): SemanticsNodeInteraction = rule.onAllNodes(hasSetTextAction())[index]

    /**
     * Polls for up to 15 s for any node containing text. On timeout, the AssertionError message
     * carries state(), such as the view model state and the mailboxes.
     */
    private fun waitForText(text: String, state: () -> Any? = { null }) = try {
        rule.waitUntil(15_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("no \"$text\": ${state()}", e)
    }

    /** A file the attachment provider serves, as the document picker hands it back. */
    private fun providedFile(name: String, size: Int): Uri {
        // The content cycles from a to z: byte i is 'a' plus i mod 26, so byte 27 is 'b'.
        val file = File(context.filesDir, name).apply { writeBytes(ByteArray(size) { (it % 26 + 'a'.code).toByte() }) }
        return FileProvider.getUriForFile(context, context.packageName + ".attachmentprovider", file)
    }

    /** Taps the picker's File button and answers the document picker with [uri]. */
    private fun pickFile(uri: Uri) {
        rule.onNodeWithContentDescription("Attach a file").performClick()
        rule.onNodeWithText("File").performClick()
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        // Takes the recorded for-result launch. The picker must ask for ACTION_OPEN_DOCUMENT, and
        // it gets uri back as RESULT_OK data.
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForIdle()
    }

    /** FileProvider keeps the roots of the first test's data directory: forget them. */
    @Before
    fun forgetProviderRoots() {
        // sCache is private and static, so reflection opens it. Clearing it makes getUriForFile
        // rebuild its roots from the current context.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @Test
    fun composesAndSendsToTwoRecipientsWithAnAttachment() {
        // Three fresh accounts: the first two are recipients, and the last one signed in (43) is
        // the sender whose address is checked as From.
        val first = kit.signIn(41).primaryEmail
        val second = kit.signIn(42).primaryEmail
        val account = kit.signIn(43)
        val me = account.primaryEmail
        val vm = viewModel()
        runBlocking { vm.load(MailComposeAction.NEW, null, null, null, null) }
        // as the activity does: the footer follows the account's viral link setting (on at the server)
        vm.accountSettingsRepo.settings.onEach { vm.onSettingsChanged(it) }.launchIn(vm.viewModelScope)
        var sent = false
        show(vm) { sent = true }

        // a trailing space turns the typed address into a chip
        field(0).performTextInput("$first ")
        // Each chip lands in uiState.to. Waiting on its size keeps the second address from being
        // typed before the first chip has settled.
        rule.waitUntil(5_000) { vm.uiState.value.to.size == 1 }
        field(0).performTextInput("$second ")
        rule.waitUntil(5_000) { vm.uiState.value.to.size == 2 }
        field(1).performTextInput("Quarterly numbers")
        field(2).performTextInput("The figures are attached.")
        // 2048 bytes is accepted here; the 2 MiB file in the refusal test is not.
        pickFile(providedFile("figures.csv", 2048))
        // the attachment is loaded off the main thread and lands on it: let the main looper run between the looks
        rule.waitUntil(5_000) { rule.waitForIdle(); vm.uiState.value.attachments.size == 1 }
        rule.onNodeWithText("figures.csv", substring = true).assertExists()

        rule.onNodeWithContentDescription("Send").performClick()
        // The snackbar text confirms the mail was queued. On timeout, the message shows the view
        // model state and the sender's mailbox.
        waitForText("Your e-mail has been queued for sending") { vm.uiState.value to kit.server.messages(me) }
        assertTrue(sent)

        for (address in listOf(first, second)) {
            val mail = kit.server.messages(address, "INBOX").first { it.subject == "Quarterly numbers" }
            assertEquals(me, mail.from)
            // Each recipient gets one mail that lists both recipients in To, in typing order.
            assertEquals(listOf(first, second), mail.to)
            assertTrue(mail.eml.contains("figures.csv") && text(mail.eml).contains("The figures are attached."))
            // The footer carries the sender's user id as afid; this relies on the settings
            // collection started above.
            assertTrue(text(mail.eml).contains("afid=${account.userId}"))
        }
        assertEquals(listOf("Quarterly numbers"), kit.server.messages(me, "Sent").map { it.subject })
    }

    @Test
    fun aReplyQuotesTheOriginalUnderRe() {
        val account = kit.signIn(44)
        // Mail sent to self puts the original in the same account's INBOX, so the reply goes back
        // to that account's own address.
        kit.sendToSelf("Lunch on Friday")
        val inbox = kit.folder("INBOX")
        val original = kit.server.messages(account.primaryEmail, "INBOX").first { it.subject == "Lunch on Friday" }
        val vm = viewModel()
        // REPLY loads with the folder and message ids; the last two arguments stay null.
        runBlocking { vm.load(MailComposeAction.REPLY, inbox.id, original.id, null, null) }

        val state = vm.uiState.value
        assertEquals("Re: Lunch on Friday", state.subject)
        // a forward's subject begins "Fwd: "
        val forward = viewModel()
        runBlocking { forward.load(MailComposeAction.FORWARD, inbox.id, original.id, null, null) }
        assertEquals("Fwd: Lunch on Friday", forward.uiState.value.subject)
        // The reply recipient is the original sender, which here is the account itself.
        assertEquals(listOf(account.primaryEmail), state.to.map { it.address })
        // The quoted original is held as HTML, with its text in a paragraph.
        assertTrue(state.originalMailReceived.contains("<p>Lunch on Friday</p>"))

        // the quote is shown in the editor page (the app's asset editor.html)
        show(vm)
        rule.waitForIdle()
        // findView searches the activity window's view tree depth-first for the first view of that
        // class.
        val editor = requireNotNull(findView(rule.activity.window.decorView, lc.a_2::class.java))
        var html: String? = null
        // The script result arrives in a callback, so the call is repeated until html holds the
        // quote.
        kit.await(state = { html }) {
            editor.evaluateJavascript("RE.getHtml()") { html = it }
            html?.contains("Lunch on Friday") == true
        }

        // SendMailJob sends straight from the view model, bypassing the Send button; the last
        // event must then be EmailSent.
        runBlocking { SendMailJob(vm).run() }
        assertEquals(EmailResult.EmailSent, vm.uiState.value.events.last())
        val reply = kit.server.messages(account.primaryEmail, "INBOX").first { it.subject == "Re: Lunch on Friday" }
        assertTrue(reply.eml.contains("In-Reply-To:") && text(reply.eml).contains("<p>Lunch on Friday</p>"))
    }

    @Test
    fun noRecipientsAndATooLargeAttachmentAreRefused() {
        kit.signIn(45)
        val vm = viewModel()
        runBlocking { vm.load(MailComposeAction.NEW, null, null, null, null) }
        show(vm)

        // Send with no recipients is refused with a message; nothing needs to be typed first.
        rule.onNodeWithContentDescription("Send").performClick()
        waitForText("Add at least one recipient")

        // 2 × 1024 × 1024 = 2,097,152 bytes is refused while 2048 bytes passes, so the limit lies
        // between the two. The attachment list stays empty.
        pickFile(providedFile("movie.bin", 2 * 1024 * 1024))
        waitForText("The attachment is too large")
        assertTrue(vm.uiState.value.attachments.isEmpty())
    }

    @Test
    fun theBackupMailCarriesTheTwelveWordsAndMarksTheBackupDone() {
        // The wordlist gets the application context before a phrase is built from entropy.
        Bip39Wordlist.context = context
        val account = kit.signIn(46)
        // the sign-in's own refresh of the account lands first, or it would overwrite the new address
        kit.await { kit.accounts.currentAccount!!.lastAccountRefresh > 0 }
        runBlocking { kit.accounts.setSecondaryEmail("keeper@backup.example") }
        val banners = NotificationRepository(kit.accounts, kit.kit.events, kit.kit.dispatcher)
        // Seeds the banner list with a BACKUP_REQUIRED notice; the test ends by waiting for it to
        // be removed.
        banners.mutableNotifications.value = listOf(VerificationNotification(status = VerificationStatus.BACKUP_REQUIRED))
        // 32 hex digits are 16 bytes, or 128 bits of entropy. With 4 checksum bits that makes 132
        // bits, which is 12 words of 11 bits each.
        val entropy = "00112233445566778899aabbccddeeff"
        val words = MnemonicPhrase.fromEntropy(entropy).words
        val vm = viewModel()

        runBlocking {
            // BACKUP_WALLET takes the entropy as the last load argument, and the job then sends
            // the backup mail.
            vm.load(MailComposeAction.BACKUP_WALLET, null, null, null, entropy)
            SendMailJob(vm).run()
        }

        assertEquals(EmailResult.EmailSent, vm.uiState.value.events.last())
        val backup = kit.server.messages(account.primaryEmail, "Sent").single { it.subject == "Wallet Backup" }
        // The backup goes to the secondary address set above, not to the account's own address.
        assertEquals(listOf("keeper@backup.example"), backup.to)
        assertTrue(text(backup.eml).contains(words.joinToString(" ")))
        assertEquals(12, words.size)
        assertTrue(runBlocking { kit.kit.mailbox.getUser(account.userId) }.donePrivateKeyBackup)
        kit.await { banners.notifications.value.isEmpty() }
    }

    /** The text of every text part of [eml], decoded. */
    private fun text(eml: String): String {
        // Walks multiparts depth-first and joins text parts with newlines. Content that is neither
        // Multipart nor String adds nothing.
        fun collect(part: Part): String = when (val content = part.content) {
            is Multipart -> (0 until content.count).joinToString("\n") { collect(content.getBodyPart(it)) }
            is String -> content
            else -> ""
        }
        // Parses the raw mail with a default Session, so JavaMail decodes transfer encodings
        // before the text is searched.
        return collect(MimeMessage(Session.getInstance(Properties()), eml.byteInputStream()))
    }

    private fun <T : View> findView(view: View, type: Class<T>): T? {
        // The root view itself counts, so a match at the top returns before any child is visited.
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
