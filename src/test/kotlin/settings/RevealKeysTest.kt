/*
 * Feeds wallet action results to the reveal-keys result handler. A success carrying hex entropy
 * becomes BIP39 words, which are shown. A rejection leaves them hidden and, through the load
 * effect, becomes one generic snackbar message.
 */
package settings

import androidx.compose.runtime.mutableStateOf
import app.mailbox.SnackBarEvent
import app.wallet2.WalletActionResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.revealkeys.OnWalletActionResult
import settings.revealkeys.RevealKeysLoadEffect

/** The wallet's entropy (WalletActivity ENTROPY) shown as the twelve BIP39 words; a failure is reported. */
@RunWith(RobolectricTestRunner::class)
class RevealKeysTest {
    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    @Test
    fun theEntropyIsShownAsTwelveWordsAndAFailureAsAMessage() {
        t.signIn()
        // the app start gives the word list its context
        bip39.Bip39Wordlist.context = t.kit.context
        val viewModel = t.settingsViewModel()
        val shown = mutableStateOf(false)
        val words = mutableStateOf("")
        // The handler writes into the shown and words states the screen would hold, so the test
        // reads them directly.
        val onResult = OnWalletActionResult(viewModel, shown, words)

        // the BIP39 test vector of 16 zero bytes
        onResult(WalletActionResult.SuccessResult("00000000000000000000000000000000"))
        assertTrue(shown.value)
        assertEquals(List(11) { "abandon" } + "about", words.value.split(" "))

        shown.value = false
        onResult(WalletActionResult.RejectedResult)
        assertFalse(shown.value)
        val messages = mutableListOf<SnackBarEvent>()
        // The load effect turns the failure that the view model queued into a snackbar and
        // consumes the event, leaving the queue empty as checked below.
        runBlocking { RevealKeysLoadEffect({ messages += it }, t.kit.context, viewModel, mutableStateOf(viewModel.uiState.value)) }
        assertEquals(listOf("Something went wrong. Please try again."), messages.map { it.title })
        assertTrue(viewModel.uiState.value.events.isEmpty())
    }
}
