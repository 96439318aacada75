package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.compareAndSetEvents
import kotlinx.coroutines.flow.update

/**
 * Handles the result of [BridgeMessage.RecoverUserEntropy].
 * The generated entropy phrase for the users private key is then stored in the UI state.
 * A [BridgeMessage.GetPrivateKey] event is then queued to regenerate the users private
 * key from the newly generated entropy phrase and restore it in the local storage.
 */
internal class CombinedShareHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.RecoverUserEntropy
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        viewModel.dismissEvent(event)
        // CreateWalletHandler reads recoveredEntropy from the state during recovery, so it must be
        // stored before GetPrivateKey is queued.
        viewModel.mutableUiState.update { state ->
            state.copy(
                    recoveredEntropy = it
            )
        }
        val nextEvent = BridgeMessage.GetPrivateKey(it)
        // Compare-and-set retry keeps events queued concurrently.
        do {
            val eventState = viewModel.mutableEventState
            val current = eventState.value
        } while (!compareAndSetEvents(current.events + nextEvent, eventState, current))
        Unit
    }
}
