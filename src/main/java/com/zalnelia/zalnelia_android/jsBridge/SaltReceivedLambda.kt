/*
 * Handles the share-email salt by storing it as shareEmailSalt. It then queues
 * ComputeShareEmailKey with a PBKDF2 input of the encoded account email joined to the
 * CreateAccount password, salted with the received data.
 */
package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.Pbkdf2Input
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class SaltReceivedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        val state = activity.viewModel.mutableUiState.updateAndGet {
            it.copy(shareEmailSalt = data)
        }
        // Throws when no request is current, after the salt has already been stored.
        val request =
            activity.viewModel.authRepo.currentRequest()
                ?: throw IllegalStateException(
                    "User must be authenticated to create account"
                )
        val createAccount = state.action as BridgeState.CreateAccount
        // For email a@b and password pw, the input is the encoded a@b followed by ":pw".
        val msg = BridgeMessage.ComputeShareEmailKey(
            Pbkdf2Input(
                "${activity.viewModel.textEncoder.utf8Encode(request.email)}:${createAccount.password}",
                data
            )
        )
        activity.viewModel.mutablePending.update {
            it.copy(events = it.events + msg)
        }
    }
}
