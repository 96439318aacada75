package com.zalnelia.zalnelia_android.onboarding

import android.os.Looper
import app.confirmemail.ConfirmEmailStatus
import app.confirmemail.ConfirmEmailViewModel
import app.onboarding.complete.OnboardingCompleteViewModel
import app.onboarding.complete.OnboardingResult
import com.zalnelia.zalnelia_android.onboarding.OnboardingTestKit.Companion.awaitUntil
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailEvent
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 10: the onboarding steps' view models against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private val t = OnboardingTestKit()

    @After
    fun close() = t.close()

    @Test
    fun aNewAccountWalksTheOnboardingToCompletion() {
        val account = t.signIn(seed = 41)
        assertEquals(false, account.onboardingComplete)

        // secondary e-mail: checked by the web host, then sent for confirmation
        val secondary = SecondaryEmailViewModel(t.accounts, t.emailValidation, Dispatchers.IO)
        secondary.onEmailChanged("reader@example.org")
        secondary.setSecondaryEmail("reader@example.org")
        awaitUntil { secondary.uiState.value.events.isNotEmpty() }
        assertEquals(listOf(SecondaryEmailEvent.ProgressToNextStep("reader@example.org")), secondary.uiState.value.events)
        assertEquals(listOf("reader@example.org" to "Confirm your secondary email"), t.server.externalMail())

        // confirm e-mail: polls every 5 s until the link in the mail is opened
        val confirm = ConfirmEmailViewModel(t.accounts, Dispatchers.Main, t.analytics)
        // two polls while the link is not opened yet
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
        assertEquals(ConfirmEmailStatus.WAITING, confirm.status.value)
        t.server.confirmSecondaryEmail(t.address)
        awaitUntil(Duration.ofSeconds(1)) { confirm.status.value == ConfirmEmailStatus.CONFIRMED }

        // completion: POST users/onboarding
        val complete = OnboardingCompleteViewModel(t.accounts, t.analytics)
        complete.completeOnboarding()
        awaitUntil { complete.uiState.value.events.isNotEmpty() && !complete.uiState.value.isLoading }
        assertEquals(listOf<OnboardingResult>(OnboardingResult.Complete), complete.uiState.value.events)

        val recorded = runBlocking { t.mailbox.getOnboarding() }
        assertEquals(true, recorded.onboardingComplete)
        assertEquals("reader@example.org", recorded.secondaryEmail)
        assertTrue(t.accounts.currentAccount()!!.onboardingComplete == true)
    }
}
