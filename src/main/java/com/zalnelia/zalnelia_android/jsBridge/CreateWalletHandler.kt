/*
 * Turns a private key received as comma-separated byte values into hex and web3j credentials,
 * records the raw string and derived address in the UI state, then saves the wallet with the
 * password and entropy of the current create or recover action.
 */
package com.zalnelia.zalnelia_android.jsBridge

import app.log.Logger2
import kotlinx.coroutines.flow.updateAndGet
import org.bouncycastle.util.encoders.Hex
import org.web3j.crypto.Credentials

/**
 * Handles the result of [BridgeMessage.GetPrivateKey].
 */
internal class CreateWalletHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.GetPrivateKey
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        viewModel.dismissEvent(event)
        // The key arrives as comma separated byte values; the last entry is dropped.
        val parts = it.split(",") as MutableList<String>
        parts.removeAt(parts.lastIndex)
        // Each value is narrowed to a signed byte, so "200" becomes -56; for "1,255,x" the trimmed
        // list gives bytes 01 ff and hex "01ff". A non-numeric kept entry throws
        // NumberFormatException.
        val privateKeyBytes = parts.map { it.toInt().toByte() }.toByteArray()
        val privateKeyHex = Hex.toHexString(privateKeyBytes)
        val privateKey = Credentials.create(privateKeyHex)
        // updateAndGet returns the new state, so the action and entropy below come from this same
        // snapshot.
        val uiState = viewModel.mutableUiState.updateAndGet { state ->
            state.copy(
                    privateKey = it,
                    walletAddress = privateKey.address
            )
        }
        val isSignUpAction = uiState.action is BridgeState.CreateAccount
        val password = when (val action = uiState.action) {
            is BridgeState.CreateAccount -> action.password
            is BridgeState.RecoverAccount -> action.password
            else ->
                throw IllegalStateException("Invalid [action] for private key creation")
        }
        // Sign-up uses generatedEntropy, recovery uses recoveredEntropy; a null one fails with
        // "Entropy must be present".
        val entropy = requireNotNull(when {
            isSignUpAction -> uiState.generatedEntropy
            !isSignUpAction && uiState.action is BridgeState.RecoverAccount -> {
                uiState.recoveredEntropy
            }
            else -> throw IllegalStateException("Invalid state, no entropy")
        }) { "Entropy must be present" }
        Logger2.verbose("Wallet Address: ${privateKey.address}")
        // The hex form is stored, not the raw comma string kept in the UI state.
        viewModel.walletRepo.saveWallet(privateKeyHex, entropy, password)
        Unit
    }
}
