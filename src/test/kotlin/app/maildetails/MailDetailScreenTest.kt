/*
 * Drives the mail details screen through its navigation graph on a Robolectric-hosted
 * ComponentActivity, using a view model the test kit has already loaded. The single test runs in
 * order: it checks that the body reaches the WebView and that loading ends, opens the attachment
 * through an installed viewer, and triggers the compose actions. It then stars the mail and moves
 * it to spam. Helpers search the view tree for the WebView and click buttons and overflow-menu
 * items by their semantics, and the callbacks passed to the graph record what the screen hands
 * out.
 */
package app.maildetails

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.composemail.MailComposeAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.ThemedContent

/** On screen, through the details' nav graph: the opened mail, its attachment and its actions. */
@RunWith(RobolectricTestRunner::class)
class MailDetailScreenTest {
    /** ComponentActivity is not in the app's manifest: register it for the compose rule's scenario. */
    @get:Rule(order = 0)
    val registerActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val component = ComponentName(context, ComponentActivity::class.java)
            shadowOf(context.packageManager).apply {
                addActivityIfNotPresent(component)
                addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            }
        }
    }

    /**
     * Order 1 runs after the registration rule, so the activity exists in the package manager when
     * the scenario launches it.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val t = MailDetailsTestKit()

    @After
    fun close() = t.close()

    /**
     * Walks the view tree depth-first from the decor view and returns the first WebView found, or
     * null if there is none.
     */
    private fun webView(view: View = rule.activity.window.decorView): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Requiring the Button role keeps other nodes with the same content description from matching.
     */
    private fun button(description: String) =
        rule.onNode(hasContentDescription(description) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()

    /**
     * Opens the overflow through its Expand button, clicks the item by its text, then waits for
     * idle so the item's effect settles before the next step.
     */
    private fun menu(item: String) {
        button("Expand")
        rule.onNodeWithText(item).performClick()
        rule.waitForIdle()
    }

    @Test
    fun theOpenedMailShowsItsBodyOpensItsAttachmentAndActsOnIt() {
        t.mail.signIn(71)
        t.send("Shown", "<p>Body on screen</p>", "shown words")
        // Maps the txt extension to text/plain so the attachment's type can match the viewer's
        // intent filter registered below.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        val viewModel = t.open("Shown")
        val composed = mutableListOf<Pair<MailComposeAction, String?>>()
        val wentTo = mutableListOf<String>()
        // Records each compose action together with the mail's subject, and each folder id the
        // screen navigates to.
        val graph = MailDetailsNavGraphBuilder({}, { action, mail -> composed += action to mail?.emailDetail?.subject }, { wentTo += it }, viewModel)
        rule.setContent { ThemedContent { NavHost(rememberNavController(), "mail_details_main_screen", builder = graph) } }

        // the sanitized body goes to the web view; its page finishing ends the loading state
        val web = webView()!!
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Body on screen"))
        // Robolectric never finishes the page load on its own, so the test reports it here, on the
        // UI thread.
        rule.runOnUiThread { shadowOf(web).webViewClient.onPageFinished(web, null) }
        assertFalse(viewModel.uiState.value.isLoading)
        rule.onNodeWithText("Shown").assertIsDisplayed()

        // an installed viewer of text files gets the attachment, with read access to it
        val attachment = viewModel.uiState.value.messageDetails!!.decryptedAttachments.single()
        val viewer = ComponentName(rule.activity, "text.Viewer")
        shadowOf(rule.activity.packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content"); addDataType("text/plain") })
        }
        rule.onNodeWithText("Shown.txt", substring = true).performClick()
        // Opening the attachment is asynchronous, so this waits up to 15 s for an intent to be
        // started.
        rule.waitUntil(15_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(attachment.uri, opened.data)
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // reply, reply all and forward hand the mail to the composer
        button("Reply")
        menu("Reply all")
        menu("Forward")
        assertEquals(listOf(MailComposeAction.REPLY, MailComposeAction.REPLY_ALL, MailComposeAction.FORWARD).map { it to "Shown" }, composed)

        // the star flags it on the server; junk moves it to the junk folder and leaves for that folder
        rule.onNodeWithContentDescription("Favorite", substring = true).performClick()
        rule.waitUntil(15_000) { t.stored("Shown").flagged }
        menu("Move to spam")
        rule.waitUntil(15_000) { wentTo.isNotEmpty() }
        // There is exactly one navigation, to the junk folder's id, and the star set earlier stays
        // on the moved copy.
        assertEquals(listOf(t.mail.folder("Junk").id), wentTo)
        assertTrue(t.stored("Shown", "Junk").flagged)
    }
}
