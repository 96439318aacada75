/*
 * Renders the secondary e-mail screen in Compose over a real view model. It checks that Continue
 * stays disabled for a malformed address, and that an address the web host refuses produces only
 * the EmailIsNotValid event. The first rule registers ComponentActivity before the compose rule
 * launches it, and the rule orders fix that sequence. The final checks read the kit's server to
 * confirm that no mail went out and that no secondary address was recorded.
 */
package com.zalnelia.zalnelia_android.onboarding

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailEvent
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import onboarding.secondaryemail.ui.SecondaryEmailScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.ThemedContent

/** The onboarding's error path: the secondary e-mail screen with an address the servers refuse. */
@RunWith(RobolectricTestRunner::class)
class SecondaryEmailScreenTest {
    /** ComponentActivity is not in the app's manifest: register it for the compose rule's scenario. */
    @get:Rule(order = 0)
    val registerActivity = object : ExternalResource() {
        // Order 0 makes this run before the compose rule starts its scenario. The launcher intent
        // filter gives the registered activity the MAIN entry that is used to start it.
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

    /**
     * Built with the test instance, so its server is running before the compose content is set,
     * and close stops it after each test.
     */
    private val t = OnboardingTestKit()

    @After
    fun close() = t.close()

    @Test
    fun anAddressTheServerRefusesShowsItsErrorAndIsNotSent() {
        // Signing in sets t.address, which the refused address below is built from.
        t.signIn(seed = 42)
        val viewModel = SecondaryEmailViewModel(t.accounts, t.emailValidation, Dispatchers.IO)
        rule.setContent { ThemedContent(darkTheme = false) { SecondaryEmailScreen(viewModel) } }

        // a malformed address keeps Continue disabled
        rule.onNode(hasSetTextAction()).performTextReplacement("")
        // The field was cleared first, so the typed text is all it holds.
        rule.onNode(hasSetTextAction()).performTextInput("not an address")
        rule.onNodeWithText("Continue").assertIsNotEnabled()

        // well formed, but the web host refuses an address of the mail domain itself
        rule.onNode(hasSetTextAction()).performTextReplacement("${t.address}@mail.example")
        // Continue being enabled shows that the address passed the form check, so the refusal that
        // follows comes from the server call.
        rule.onNodeWithText("Continue").assertIsEnabled().performClick()
        // Waits up to 10 s for an event with loading finished, so the event list is final when
        // asserted.
        rule.waitUntil(10_000) { viewModel.uiState.value.let { it.events.isNotEmpty() && !it.isLoading } }

        // the fragment turns this event into the "not valid" toast
        assertEquals(listOf(SecondaryEmailEvent.EmailIsNotValid), viewModel.uiState.value.events)
        // No external mail went out and the server's record has no secondary address, so the
        // refused address went no further.
        assertTrue(t.server.externalMail().isEmpty())
        assertNull(runBlocking { t.mailbox.getOnboarding() }.secondaryEmail)
    }
}
