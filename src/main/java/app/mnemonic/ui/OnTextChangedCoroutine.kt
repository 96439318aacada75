/*
 * Trims the twelve entered words and writes them, along with a validity flag, into the view
 * model's uiState in a single update. The phrase is checked with isValidMnemonic on the view
 * model's dispatcher, but only once every trimmed word is non-empty. While any word is still
 * blank, the flag is stored as null, which means the phrase has not been checked rather than found
 * invalid.
 */
package app.mnemonic.ui

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun onTextChanged(
    word1: String,
    word2: String,
    word3: String,
    word4: String,
    word5: String,
    word6: String,
    word7: String,
    word8: String,
    word9: String,
    word10: String,
    word11: String,
    word12: String,
    mvm: MnemonicViewModel
) {
    val word1Trim = word1.trim()
    val word2Trim = word2.trim()
    val word3Trim = word3.trim()
    val word4Trim = word4.trim()
    val word5Trim = word5.trim()
    val word6Trim = word6.trim()
    val word7Trim = word7.trim()
    val word8Trim = word8.trim()
    val word9Trim = word9.trim()
    val word10Trim = word10.trim()
    val word11Trim = word11.trim()
    val word12Trim = word12.trim()

    // A word made only of spaces trims to empty and counts as missing, so entering "  " in any
    // field leaves isFilledIn false and skips the check.
    val isFilledIn =
        word1Trim.isNotEmpty() && word2Trim.isNotEmpty() && word3Trim.isNotEmpty() &&
                word4Trim.isNotEmpty() && word5Trim.isNotEmpty() && word6Trim.isNotEmpty() &&
                word7Trim.isNotEmpty() && word8Trim.isNotEmpty() && word9Trim.isNotEmpty() &&
                word10Trim.isNotEmpty() && word11Trim.isNotEmpty() && word12Trim.isNotEmpty()

    // Only validate once every word is filled in; otherwise the validity is unknown
    val isValid =
        if (isFilledIn) {
            // withContext suspends until the check returns, so the update below always receives
            // the finished result rather than a pending one.
            withContext(mvm.dispatcher) {
                isValidMnemonic(
                    word1 = word1Trim, word2 = word2Trim, word3 = word3Trim, word4 = word4Trim,
                    word5 = word5Trim, word6 = word6Trim, word7 = word7Trim, word8 = word8Trim,
                    word9 = word9Trim, word10 = word10Trim, word11 = word11Trim, word12 = word12Trim
                )
            }
        } else {
            null
        }

    // The trimmed forms are what get stored, so spaces the user typed around a word never reach
    // the state.
    mvm.uiState.update { currState ->
        currState.copy(
            word1 = word1Trim, word2 = word2Trim, word3 = word3Trim, word4 = word4Trim,
            word5 = word5Trim, word6 = word6Trim, word7 = word7Trim, word8 = word8Trim,
            word9 = word9Trim, word10 = word10Trim, word11 = word11Trim, word12 = word12Trim,
            isValidMnemonic = isValid
        )
    }
}
