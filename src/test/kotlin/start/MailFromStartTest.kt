package start

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.mail.model.Contact
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.home.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start: the running app's own account repository signs a wallet
 * in against the servers' stand-in (onboarding done, keys activated), then the launcher MainActivity
 * shows the inbox, a tap opens the mail, decrypted with the user's key, and the avatar's
 * menu opens the settings hub, whose encryption switch changes the server's setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class MailFromStartTest : StandInStart() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
    private val component = app.injector.b() as AppComponent

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theInboxShowsATapOpensTheDecryptedMailAndTheSettingsHubSwitchesEncryption() {
        val (address, userId) = StartKit.signInSetUp(component, 41).let { it.primaryEmail to it.userId }
        // the server's welcome mails come after the first sign-in
        val end = System.currentTimeMillis() + 10_000
        while (server.messages(address, "INBOX").size < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        val welcome = server.messages(address, "INBOX").first().subject
        // a note to self, stored encrypted to the new key
        runBlocking {
            val me = Contact(address, "")
            component.mailRepository.get().sendEmail(me, "Quarterly figures", "<p>Figures inside</p>", arrayListOf(me), emptyList(), null)
        }
        val stored = server.messages(address, "INBOX").first { it.subject == "Quarterly figures" }
        assertTrue(stored.encrypted)
        assertFalse(stored.seen)
        // the user already allowed notifications: no rationale covers the screen
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // the drawer host shows the inbox's mails from the server
            rule.waitUntil(20_000) { shown("Quarterly figures") && shown(welcome) }

            // a tap opens the mail; its decrypted body goes to the web view
            rule.onNodeWithText("Quarterly figures").performClick()
            var web: WebView? = null
            rule.waitUntil(20_000) {
                scenario.onActivity { web = webView(it.window.decorView) }
                web?.let { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Figures inside") } == true
            }
            assertTrue(server.messages(address, "INBOX").first { it.subject == "Quarterly figures" }.seen)
            // the page has finished: no progress indicator is left over the body
            rule.waitUntil(10_000) { rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }

            // back in the inbox, the avatar's menu leads to graph-settings, whose hub turns encryption off on the server
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitUntil(20_000) { shown(welcome) }
            rule.onNodeWithContentDescription(userId).performClick()
            rule.onNodeWithText("Settings").performClick()
            rule.waitUntil(20_000) { shown("Recovery phrase") && shown("E-mail filter") }
            val encryption = isToggleable() and hasParent(hasText("Encrypt messages"))
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Encrypt messages"))
            rule.waitUntil(20_000) { rule.onAllNodes(encryption and isOn()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(encryption).performClick()
            rule.waitUntil(20_000) { runBlocking { component.srvApiService.get().getUserSettings(userId).isRewardEnabled } == false }
        }
    }
}
