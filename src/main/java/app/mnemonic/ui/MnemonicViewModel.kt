package app.mnemonic.ui

import androidx.lifecycle.ViewModel
import bip39.MnemonicPhrase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The twelve words typed on the mnemonic screen and whether they form a valid BIP39 phrase. */
class MnemonicViewModel(val dispatcher: CoroutineDispatcher) : ViewModel() {
    val uiState = MutableStateFlow(UIState())

    /** The confirmation dialog's name for [uiState]. */
    val uiStateFlow: StateFlow<UIState> get() = uiState

    /** Trims and checks [words] (the twelve fields, in order), publishing them with the result. */
    suspend fun validateMnemonic(words: List<String>) = onTextChanged(
        words[0], words[1], words[2], words[3], words[4], words[5],
        words[6], words[7], words[8], words[9], words[10], words[11],
        this
    )
}

/** Whether the twelve words are BIP39 English words whose last bits match the checksum. */
internal fun isValidMnemonic(
    word1: String, word2: String, word3: String, word4: String, word5: String, word6: String,
    word7: String, word8: String, word9: String, word10: String, word11: String, word12: String,
): Boolean = MnemonicPhrase.isValid(
    listOf(word1, word2, word3, word4, word5, word6, word7, word8, word9, word10, word11, word12)
)
