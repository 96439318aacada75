/*
 * Renders three settings screens in a bare ComponentActivity under the compose rule and drives
 * them through the semantics tree. The screens are the main hub's encryption and theme switches
 * and its page rows, the FreeName alias page with no linked domain, and the secondary e-mail form.
 * Each test signs in through SettingsTestKit first. It then checks the effect on the test server,
 * on the theme repository or on the callbacks the screen was given. The activity-registering rule
 * runs at order 0 so the activity is known before the compose rule launches it.
 */
package settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.settings.main.SettingsMainScreen
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.aliases.AliasPagerContent
import settings.aliases.AliasesViewModel
import store.Mode as ThemeMode
import theme.ThemedContent
import ui.settings.secondaryemail.SettingsSecondaryEmailScreen

/** Through their screens: the hub's switch and page rows, an alias page, the secondary e-mail page. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /** ComponentActivity is not in the app's manifest: register it for the compose rule's scenario. */
    @get:Rule(order = 0)
    val registerActivity = object : ExternalResource() {
        // Runs before the compose rule starts. It adds the activity with a MAIN/LAUNCHER filter to
        // the shadow package manager so the launch can resolve it.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val component = ComponentName(context, ComponentActivity::class.java)
            shadowOf(context.packageManager).apply {
                addActivityIfNotPresent(component)
                addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    /** The switch of the row titled [title] (the row merges its icon and title; the switch stays apart). */
    private fun switchOf(title: String) = isToggleable() and hasParent(hasText(title))

    @Test
    fun theHubsSwitchesChangeTheServersSettingAndTheThemeAndItsRowsOpenTheirPages() {
        t.signIn()
        val viewModel = t.settingsViewModel()
        val opened = mutableListOf<String>()
        // The second callback records the routes of page rows, and the third records "aliases"
        // followed by the tab index. The first callback is ignored.
        rule.setContent { ThemedContent(darkTheme = false) { SettingsMainScreen({}, { opened += it }, { opened += "aliases $it" }, viewModel) } }
        // Encryption starts out on, so waiting for true means the server's settings have loaded.
        rule.waitUntil(10_000) { viewModel.uiState.value.isEmailEncryptionEnabled == true }

        // Scrolls to the row before acting on it so the switch is on screen when clicked.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Encrypt messages"))
        rule.onNode(switchOf("Encrypt messages")).assertIsOn().performClick()
        // the view model resumes on the main looper, which the compose rule does not run on its own
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.uiState.value.let { it.isEmailEncryptionEnabled == false && !it.isLoading } }
        rule.onNode(switchOf("Encrypt messages")).assertIsOff()
        // The change is read back from the server, not only from the view model's state.
        assertEquals(false, runBlocking { t.mailbox.getUserSettings(t.accounts.currentAccount!!.userId) }.isEmailEncryptionEnabled())

        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Dark theme"))
        rule.onNode(switchOf("Dark theme")).assertIsOff().performClick()
        rule.onNode(switchOf("Dark theme")).assertIsOn()
        // The theme switch changes the theme repository at once, with no server round trip to wait
        // for.
        assertEquals(ThemeMode.DARK, viewModel.themeRepository.themeMode)

        // a page row opens its page on the nested controller, an alias row its tab
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("E-mail filter"))
        rule.onNodeWithText("E-mail filter").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Unstoppable domains"))
        rule.onNodeWithText("Unstoppable domains").performClick()
        // The Unstoppable tab is index 1 of the three alias tabs; FreeName is index 2 in the pager
        // test below.
        assertEquals(listOf("settings_email_filter_screen", "aliases 1"), opened)
    }

    @Test
    fun theFreeNamePageWithoutDomainsEndsItsHelpWithItsClosingSentence() {
        t.signIn()
        val viewModel = AliasesViewModel(t.settingsRepository())
        rule.setContent {
            ThemedContent(darkTheme = false) {
                val state = viewModel.stateFlow.collectAsState()
                // Three pages, starting on page 2, the FreeName page.
                HorizontalPager(rememberPagerState(initialPage = 2) { 3 }) { page ->
                    AliasPagerContent(Modifier, state, viewModel).invoke(this, page, currentComposer, 0)
                }
            }
        }
        rule.waitUntil(10_000) {
            // One string holds the help sentence, the link text and the no-domain sentence, so the
            // help renders as a single text node ending with the closing sentence.
            rule.onAllNodesWithText("Use a FreeName domain you own as your address. Get a FreeName domain No FreeName domain is linked to your wallet.")
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aSecondaryEmailSentFromSettingsIsConfirmedBySnackbar() {
        t.signIn()
        val viewModel = SecondaryEmailViewModel(t.accounts, t.emailValidation, Dispatchers.IO)
        rule.setContent { ThemedContent(darkTheme = false) { SettingsSecondaryEmailScreen({}, viewModel) } }

        // onNode requires exactly one match, so the form must have a single editable field.
        rule.onNode(hasSetTextAction()).performTextReplacement("me@example.org")
        rule.onNodeWithText("Confirm").performClick()
        // Waits for the server to send the confirmation mail before looking for the snackbar.
        rule.waitUntil(10_000) { t.server.externalMail().isNotEmpty() }
        // the screen tells of the sent confirmation and takes the event off the queue
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Check your inbox to confirm your secondary e-mail.").fetchSemanticsNodes().isNotEmpty() }
        // The screen took the event off the queue once it showed the message.
        assertTrue(viewModel.uiState.value.events.isEmpty())
        // One mail, addressed to the typed address with the confirmation subject.
        assertEquals(listOf("me@example.org" to "Confirm your secondary email"), t.server.externalMail())
        assertEquals("me@example.org", t.accounts.currentAccount?.secondaryEmail)
    }
}
