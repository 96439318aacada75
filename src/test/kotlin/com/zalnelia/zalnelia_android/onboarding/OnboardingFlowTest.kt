/*
 * Drives one new account through each onboarding step's view model in order, all against the
 * shared kit's server. First the privacy settings are saved and read back. Then a secondary
 * address is checked and mailed, its confirmation is polled until the server marks it confirmed,
 * and onboarding is completed. Later steps depend on what earlier ones leave on the server and the
 * account, so the blocks must keep their order. Results that arrive on other threads are waited
 * for with awaitUntil or by advancing the Robolectric main looper's clock.
 */
package com.zalnelia.zalnelia_android.onboarding

import android.os.Looper
import app.confirmemail.ConfirmEmailStatus
import app.settings2.AgeRange
import app.settings2.Mode
import app.confirmemail.ConfirmEmailViewModel
import app.onboarding.complete.OnboardingCompleteViewModel
import app.onboarding.complete.OnboardingResult
import com.zalnelia.zalnelia_android.onboarding.OnboardingTestKit.Companion.awaitUntil
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailEvent
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privacy.settings.PrivacySettingsViewModel
import settings.privacy.domain.SavePrivacyConfigurationCoroutine

/** The onboarding steps' view models against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    /**
     * JUnit makes one test instance per test method, so each test gets its own kit, server and
     * system property, and close releases them afterwards.
     */
    private val t = OnboardingTestKit()

    @After
    fun close() = t.close()

    @Test
    fun aNewAccountWalksTheOnboardingToCompletion() {
        // Seed 41 fixes the wallet key, so the same account is created on every run, and a new
        // account starts with onboarding not complete.
        val account = t.signIn(seed = 41)
        assertEquals(false, account.onboardingComplete)

        // privacy settings: the reward choices and the e-mail filters, saved as the step's next step saves them
        val settings = t.settingsRepository()
        val privacy = PrivacySettingsViewModel(settings)
        awaitUntil { privacy.uiState.value.languages.isNotEmpty() }
        // Index 1 picks a language other than the first one listed, so the list must hold at least
        // two entries once the wait above ends.
        val language = privacy.uiState.value.languages[1]
        privacy.onLanguageSelected(language)
        privacy.onWeb2FilterSelected(AgeRange.MEMBER)
        privacy.onWeb3FilterSelected(Mode.EXCLUDE)
        runBlocking {
            privacy.save()
            val state = privacy.uiState.value
            // Runs the save coroutine on the repository's own dispatcher with the filters just
            // chosen, so the server holds both the language and the filters before the reload
            // below.
            withContext(settings.dispatcher, SavePrivacyConfigurationCoroutine(state.web2Filter, state.web3Filter, settings, null))
        }
        // A new view model on a new repository reads the settings back, so the checks below see
        // what was stored and not the first view model's state.
        val reloaded = PrivacySettingsViewModel(t.settingsRepository())
        awaitUntil { reloaded.uiState.value.languages.isNotEmpty() }
        assertEquals(listOf(language.languageCode), reloaded.uiState.value.languages.filter { it.isSelected }.map { it.languageCode })
        assertEquals(AgeRange.MEMBER, reloaded.uiState.value.web2Filter)
        assertEquals(Mode.EXCLUDE, reloaded.uiState.value.web3Filter)

        // secondary e-mail: checked by the web host, then sent for confirmation
        val secondary = SecondaryEmailViewModel(t.accounts, t.emailValidation, Dispatchers.IO)
        secondary.onEmailChanged("reader@example.org")
        secondary.setSecondaryEmail("reader@example.org")
        awaitUntil { secondary.uiState.value.events.isNotEmpty() }
        // Exactly one event is queued, and it carries the address on to the next step.
        assertEquals(listOf(SecondaryEmailEvent.ProgressToNextStep("reader@example.org")), secondary.uiState.value.events)
        // One external mail went out, to that address, with the confirmation subject.
        assertEquals(listOf("reader@example.org" to "Confirm your secondary email"), t.server.externalMail())

        // confirm e-mail: polls every 5 s until the link in the mail is opened
        val confirm = ConfirmEmailViewModel(t.accounts, Dispatchers.Main, t.analytics)
        // two polls while the link is not opened yet
        repeat(2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
        // Ten seconds of looper clock have passed, and the status stays WAITING because the server
        // has not marked the address yet.
        assertEquals(ConfirmEmailStatus.WAITING, confirm.status.value)
        t.server.confirmSecondaryEmail(t.address)
        // A 1 s step moves the looper clock faster, so the next 5 s poll comes due within about
        // five iterations of awaitUntil.
        awaitUntil(Duration.ofSeconds(1)) { confirm.status.value == ConfirmEmailStatus.CONFIRMED }

        // completion: POST users/onboarding
        val complete = OnboardingCompleteViewModel(t.accounts, t.analytics)
        complete.completeOnboarding()
        // The wait also requires loading to be over, so the assertion never reads events while the
        // request is still running.
        awaitUntil { complete.uiState.value.events.isNotEmpty() && !complete.uiState.value.isLoading }
        assertEquals(listOf<OnboardingResult>(OnboardingResult.Complete), complete.uiState.value.events)

        // Reads the server's record through the same signed-in mailbox client.
        val recorded = runBlocking { t.mailbox.getOnboarding() }
        assertEquals(true, recorded.onboardingComplete)
        assertEquals("reader@example.org", recorded.secondaryEmail)
        // The repository's current account must show completion too, not only the server's record.
        assertTrue(t.accounts.currentAccount()!!.onboardingComplete == true)
    }
}
