/*
 * Handles the password-share salt. It passes the action to dismissEvent, stores the salt in UI
 * state, then queues ComputePasswordShareKey with a PBKDF2 input made from the pending
 * CreateAccount password and that salt.
 */
package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.Pbkdf2Input
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class AccountCreateLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        val state = activity.viewModel.mutableUiState.updateAndGet {
            // data is the password share's salt.
            it.copy(passwordShareSalt = data)
        }
        // Throws ClassCastException unless the current UI action is CreateAccount.
        val request =
            (state.action as BridgeState.CreateAccount)
        val p = Pbkdf2Input(request.password, data)
        val msg = BridgeMessage.ComputePasswordShareKey(p)
        activity.viewModel.mutablePending.update { outstanding ->
            outstanding.copy(
                events = outstanding.events + msg
            )
        }
    }
}
