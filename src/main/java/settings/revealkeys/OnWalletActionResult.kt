package settings.revealkeys

import androidx.compose.runtime.MutableState
import app.wallet2.WalletActionResult
import bip39.MnemonicPhrase
import settings.SettingsViewModel

/**
 * Handles the wallet's result: on success with entropy, shows it as a space-separated mnemonic
 * phrase in [mnemonicText]; otherwise notifies [state].
 */
class OnWalletActionResult(private val state: SettingsViewModel, private val showEntropy: MutableState<Boolean>, private val mnemonicText: MutableState<String>) : (WalletActionResult) -> Unit {
    override fun invoke(walletActionResult: WalletActionResult) {
        if(walletActionResult is WalletActionResult.SuccessResult) {
            val entropy = walletActionResult.result
            if (entropy != null) {
                // showEntropy switches the screen's text and button from the reveal step to the
                // copy step.
                showEntropy.value = true
                // Under BIP-39, 16 bytes of entropy give 12 words and 32 bytes give 24.
                mnemonicText.value = MnemonicPhrase.fromEntropy(entropy).words.joinToString(separator = " ")
            } else {
                // A success without entropy is handled like any other failure.
                state.reportGenericFailure()
            }
        } else {
            state.reportGenericFailure()
        }
    }
}
