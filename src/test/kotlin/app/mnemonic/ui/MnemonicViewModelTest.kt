/*
 * Checks MnemonicViewModel's validity flag for a 12-word phrase. It is true when all words are
 * filled, even with surrounding spaces, null while one word is blank, and false for an invalid
 * last word.
 */
package app.mnemonic.ui

import androidx.test.core.app.ApplicationProvider
import bip39.Bip39Wordlist
import bip39.MnemonicPhrase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MnemonicViewModelTest {
    private fun checked(words: List<String>): Boolean? = runBlocking {
        val viewModel = MnemonicViewModel(Dispatchers.IO)
        viewModel.validateMnemonic(words)
        viewModel.uiState.value.isValidMnemonic
    }

    @Test
    fun twelveWordsAreCheckedOnceAllAreFilled() {
        // The word list reads its words through this context, so it is set before the phrase is
        // built.
        Bip39Wordlist.context = ApplicationProvider.getApplicationContext()
        val words = MnemonicPhrase.fromEntropy("c0ffee00c0ffee00c0ffee00c0ffee00").words
        assertEquals(true, checked(words.map { " $it " }))
        assertEquals(null, checked(words.dropLast(1) + ""))
        assertEquals(false, checked(words.dropLast(1) + "walletx"))
    }
}
