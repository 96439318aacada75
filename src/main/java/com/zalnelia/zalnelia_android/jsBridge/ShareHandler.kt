package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.compareAndSetEvents
import kotlinx.coroutines.flow.update

/**
 * Handles the result of [BridgeMessage.ComputeServerShareSecret].
 * The computed secret is then used to queue a [BridgeMessage.DecryptServerShare]
 * event to decrypt the second part of the encrypted entropy phrase.
 */
internal class ShareHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.ComputeServerShareSecret
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        viewModel.dismissEvent(event)
        viewModel.mutableUiState.update { state ->
            state.copy(
                    serverShareSecret = it
            )
        }
        // Throws unless the action is RecoverAccount. share must be non-null.
        val uiState = (viewModel.uiState.value.action as BridgeState.RecoverAccount)
        // share is decrypted by the next event with the secret this handler just received.
        val share = uiState.mpcAccountData.share!!
        val nextEvent = BridgeMessage.DecryptServerShare(
                value = share,
                secret = it
        )
        // Retries until the appended list is set against an unchanged read, so concurrent events
        // survive.
        do {
            val eventState = viewModel.mutableEventState
            val current = eventState.value
        } while (!compareAndSetEvents(current.events + nextEvent, eventState, current))
        Unit
    }
}
