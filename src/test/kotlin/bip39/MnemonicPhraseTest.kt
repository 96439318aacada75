/*
 * Checks MnemonicPhrase against web3j's BIP39 code: 16 bytes of entropy give twelve words, parse
 * accepts either the words or the entropy hex, and isValid rejects an unknown word or a changed
 * last word. The word list is read through an Android context, so setUp must hand Bip39Wordlist
 * one before any phrase is built.
 */
package bip39

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.MnemonicUtils

@RunWith(RobolectricTestRunner::class)
class MnemonicPhraseTest {
    @Before
    fun setUp() {
        Bip39Wordlist.context = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun twelveWordsRoundTripTheirEntropy() {
        // 32 hex digits are 128 bits; with 4 checksum bits that makes 132 bits, which is twelve
        // 11-bit words.
        val entropy = "7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f"
        val phrase = MnemonicPhrase.fromEntropy(entropy)
        assertEquals(12, phrase.words.size)
        assertEquals(MnemonicUtils.generateMnemonic(org.bouncycastle.util.encoders.Hex.decode(entropy)), phrase.words.joinToString(" "))
        assertEquals(entropy, MnemonicPhrase.parse(phrase.words.joinToString(" ")).entropyHex)
        assertEquals(phrase.words, MnemonicPhrase.parse(entropy).words)
    }

    @Test
    fun aWrongWordOrChecksumIsRejected() {
        val words = MnemonicPhrase.fromEntropy("000102030405060708090a0b0c0d0e0f").words
        assertTrue(MnemonicPhrase.isValid(words))
        assertFalse(MnemonicPhrase.isValid(words.dropLast(1) + "notaword"))
        // The replacement is always a different listed word from the current last one, so the
        // phrase really changes and only its checksum bits can make it fail.
        assertFalse(MnemonicPhrase.isValid(words.dropLast(1) + if (words.last() == "zoo") "abandon" else "zoo"))
    }
}
