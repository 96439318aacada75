package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.composemail.ComposeEmailActivity
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import java.io.File
import java.math.BigInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.utils.Numeric

/**
 * From the app's start: a set-up account's mailbox (launcher MainActivity) starts
 * the composer, which refuses a mail without recipients and then sends to a colleague and an outside
 * address with an attachment; the backup banner of an account on the app's own wallet asks the
 * wallet's password, mails the recovery phrase and goes once the server knows the backup is done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ComposeFromStartTest : StandInStart() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
    private val component = app.injector.b() as AppComponent

    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]

    /** The mailbox of the signed-in account, its notifications allowed; [block] drives it. */
    private fun mailbox(block: (ActivityScenario<MainActivity>) -> Unit) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ActivityScenario.launch(MainActivity::class.java).use(block)
    }

    /** The activity [scenario]'s activity started last (for a result when [forResult]). */
    private fun <A : Activity> started(scenario: ActivityScenario<A>, forResult: Boolean = false): Intent {
        var intent: Intent? = null
        rule.waitUntil(20_000) {
            scenario.onActivity {
                intent = if (forResult) shadowOf(it).nextStartedActivityForResult?.intent else shadowOf(it).nextStartedActivity
            }
            intent != null
        }
        return intent!!
    }

    @Test
    fun theComposeButtonOpensTheComposerWhichWantsARecipientThenDelivers() {
        val colleague = StartKit.signIn(component, 52).primaryEmail
        val me = StartKit.signInSetUp(component, 51).primaryEmail
        var composer: Intent? = null
        mailbox { main ->
            // the button's label is cleared from its merged semantics
            rule.waitUntil(20_000) { rule.onAllNodes(hasText("Compose"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Compose", useUnmergedTree = true).performClick()
            composer = started(main)
        }
        assertEquals(ComposeEmailActivity::class.java.name, composer!!.component?.className)

        ActivityScenario.launch<ComposeEmailActivity>(composer).use { scenario ->
            rule.waitUntil(20_000) { shown(me) }
            rule.onNodeWithContentDescription("Send").performClick()
            rule.waitUntil(20_000) { shown("Add at least one recipient") }

            // a trailing space makes the typed address a chip
            for ((count, recipient) in listOf(colleague, "carol@example.org").withIndex()) {
                field(0).performTextInput("$recipient ")
                rule.waitUntil(10_000) { var to = 0; scenario.onActivity { to = it.viewModel.uiState.value.to.size }; to == count + 1 }
            }
            field(1).performTextInput("Quarterly numbers")
            field(2).performTextInput("The figures are attached.")

            // the document picker hands back a file the app's provider serves
            rule.onNodeWithContentDescription("Attach a file").performClick()
            rule.onNodeWithText("File").performClick()
            val pick = started(scenario, forResult = true)
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
            val file = File(app.filesDir, "figures.csv").apply { writeText("q1,q2\n10,12\n") }
            val uri = FileProvider.getUriForFile(app, app.packageName + ".attachmentprovider", file)
            scenario.onActivity { shadowOf(it).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri)) }
            rule.waitUntil(10_000) { shown("figures.csv") }

            rule.onNodeWithContentDescription("Send").performClick()
            rule.waitUntil(20_000) { server.messages(me, "Sent").any { it.subject == "Quarterly numbers" } }
        }
        val delivered = server.messages(colleague, "INBOX").single { it.subject == "Quarterly numbers" }
        assertEquals(me, delivered.from)
        assertEquals(listOf(colleague, "carol@example.org"), delivered.to)
        assertTrue(delivered.eml.contains("figures.csv") && delivered.eml.contains("The figures are attached."))
        assertTrue(server.externalMail().contains("carol@example.org" to "Quarterly numbers"))
    }

    @Test
    fun theBackupBannerMailsTheWalletsRecoveryPhraseAndGoes() {
        // an account of the app's own wallet, with transactions, whose secondary address keeps the backup
        val address = StartKit.signIn(component, 53).walletAddress
        server.markVerified(address)
        // as the MPC creation stores it: the key and the entropy (BIP39 vector 7f x 16) under the user's password
        val key = Numeric.toHexStringWithPrefix(BigInteger.valueOf(53).shl(100).add(BigInteger.valueOf(53)))
        component.walletRepository.get().connect(key, "7f".repeat(16), "Tulip-Harbour-9")
        val me = StartKit.signInSetUp(component, 53).primaryEmail
        runBlocking { component.accountRepo.get().setSecondaryEmail("keeper@backup.example") }
        // five minutes on, the vault has forgotten the password
        component.passwordVault.get().passwordFlow.value = null
        val banner = "Back up your wallet to keep access to your mailbox"
        val words = "legal winner thank year wave sausage worth useful legal winner thank yellow"

        mailbox { main ->
            rule.waitUntil(20_000) { shown(banner) }
            rule.onNodeWithText(banner).performClick()
            val entropy = started(main, forResult = true)
            assertEquals(WalletActivity::class.java.name, entropy.component?.className)

            // the wallet asks the password, then hands the entropy back to the mailbox; its spinner never lets
            // the rule's clock rest, so the clocks move by hand and the dialog is driven through its semantics
            rule.mainClock.autoAdvance = false
            ActivityScenario.launch<WalletActivity>(entropy).use { scenario ->
                lateinit var wallet: WalletActivity
                scenario.onActivity { wallet = it }
                val dialog = dialog(rule, "Enter your password to continue")
                input(dialog, "Tulip-Harbour-9")
                advanceUntil(rule) { true }
                tap(dialog, "Submit")
                advanceUntil(rule) { wallet.isFinishing }
                val reply = shadowOf(wallet)
                main.onActivity { shadowOf(it).receiveResult(entropy, reply.resultCode, reply.resultIntent) }
            }
            rule.mainClock.autoAdvance = true

            val backup = started(main)
            assertEquals(ComposeEmailActivity::class.java.name, backup.component?.className)
            ActivityScenario.launch<ComposeEmailActivity>(backup).use { scenario ->
                rule.waitUntil(20_000) { shown("keeper@backup.example") && shown("Wallet Backup") }
                // the phrase is in the editor page (which takes its content once loaded, as the looper's clock goes on)
                var html: String? = null
                advanceUntil(rule) {
                    scenario.onActivity { editor(it.window.decorView)?.evaluateJavascript("RE.getHtml()") { value -> html = value } }
                    html?.contains(words) == true
                }
                rule.onNodeWithContentDescription("Send").performClick()
                // the sent mail marks the backup done (PUT users/{user}), then the composer closes itself
                lateinit var composer: Activity
                scenario.onActivity { composer = it }
                advanceUntil(rule) { composer.isFinishing }
                assertTrue(synchronized(server.lock) { server.users.getValue(address).donePrivateKeyBackup })
            }
            val sent = server.messages(me, "Sent").single { it.subject == "Wallet Backup" }
            assertEquals(listOf("keeper@backup.example"), sent.to)
            // the copy is stored encrypted to the user's key: the app's own repository reads it
            val body = runBlocking {
                val mail = component.mailRepository.get()
                mail.loadEmail(sent.id, mail.fetchMailBoxes().first { it.path == "Sent" }.id).decryptedMailBody
            }
            assertTrue(body.contains(words))
            assertTrue(server.externalMail().contains("keeper@backup.example" to "Wallet Backup"))
            advanceUntil(rule) { !shown(banner) }
        }
    }

    private fun editor(view: View): lc.a_2? = when (view) {
        is lc.a_2 -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editor(view.getChildAt(it)) }
        else -> null
    }
}
