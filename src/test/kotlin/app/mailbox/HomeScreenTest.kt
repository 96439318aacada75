package app.mailbox

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.home.NavDrawerViewModel
import app.mail.ui.DrawerHostContent2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On screen: the home screen's drawer lists the folders, and the pane shows the chosen folder's mails. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class HomeScreenTest {
    /** The host activity is not in the app's manifest: register it for the compose rule's scenario. */
    @get:Rule(order = 0)
    val registerActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val component = ComponentName(context, ViewModelHostActivity::class.java)
            shadowOf(context.packageManager).apply {
                addActivityIfNotPresent(component)
                addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ViewModelHostActivity>()

    private val kit = MailTestKit()

    @After
    fun stop() = kit.close()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theDrawerListsTheFoldersAndTheChosenFoldersMailsShow() {
        kit.signIn(31)
        kit.sendToSelf("Quarterly figures")
        runBlocking { kit.mail.createMailBox("Receipts") }
        val welcome = kit.server.messages(kit.account.walletAddress, "INBOX").first { it.subject != "Quarterly figures" }
        ViewModelHostActivity.viewModels = mapOf(
            MailBoxViewModel::class.java to kit::mailBoxViewModel,
            NavDrawerViewModel::class.java to kit::navDrawerViewModel,
        )
        rule.setContent { DrawerHostContent2(mailboxState = rememberNavController(), listState = rememberNavController()) }

        // the inbox first: the note and the welcome mails
        rule.waitUntil(15_000) { shown("Quarterly figures") && shown(welcome.subject) }

        // the drawer lists the standard folders and the user's own
        // (the drawer's own header button of that name is still off screen)
        rule.onAllNodesWithContentDescription("Expand").onFirst().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Receipts").assertIsDisplayed()
        rule.onNodeWithText("Sent").assertIsDisplayed().performClick()

        // Sent holds only the note
        rule.waitUntil(15_000) { !shown(welcome.subject) }
        rule.onNodeWithText("Quarterly figures").assertIsDisplayed()
    }
}
