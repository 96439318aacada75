package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.compareAndSetEvents
import kotlinx.coroutines.flow.updateAndGet

/**
 * Handles the result of [BridgeMessage.DecryptServerShare].
 * This handler combines both the decrypted password share with
 * the decrypted second share (server share) to generate the entropy phrase used to
 * generate a users private key.
 *
 * A [BridgeMessage.RecoverUserEntropy] event is then generated to recover the users entropy phrase
 * from the client and server shares for the current user.
 */
internal class SecondShareHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.DecryptServerShare
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        viewModel.dismissEvent(event)
        // The returned value is the whole state, not the share. decodedShare in it was stored by
        // the DecryptShare handler earlier in this flow.
        val decryptedServerShare = viewModel.mutableUiState.updateAndGet { state ->
            state.copy(
                    decryptedServerShare = it
            )
        }
        val uiState = (viewModel.uiState.value.action as BridgeState.RecoverAccount)
        // A null decodedShare or entropyHash throws before the event is queued.
        val nextEvent = BridgeMessage.RecoverUserEntropy(
                decodedShare = decryptedServerShare.decodedShare!!,
                decryptedServerShare = it,
                serverEntropyHash = uiState.mpcAccountData.entropyHash!!
        )
        do {
            val eventState = viewModel.mutableEventState
            val current = eventState.value
        } while (!compareAndSetEvents(current.events + nextEvent, eventState, current))
        Unit
    }
}
