package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.compareAndSetEvents
import kotlinx.coroutines.flow.update

/**
 * Handles the result of [BridgeMessage.ComputeShareSecret].
 * This is used to decrypt the share needed to recover the account, this handler then
 * resumes the process by queueing a new [BridgeMessage.DecryptShare] event.
 */
internal class RecoverAccountHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.ComputeShareSecret
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        viewModel.dismissEvent(event)
        viewModel.mutableUiState.update { state -> state.copy(shareSecret = it) }
        // Throws ClassCastException unless the current action is RecoverAccount, and
        // NullPointerException if passwordShare is null.
        val share =
            (viewModel.uiState.value.action as BridgeState.RecoverAccount)
                .mpcAccountData
                .passwordShare!!
        val nextEvent = BridgeMessage.DecryptShare(
                value = share,
                secret = it
        )
        // Compare-and-set retry, so events added concurrently are not overwritten.
        do {
            val eventState = viewModel.mutableEventState
            val current = eventState.value
        } while (!compareAndSetEvents(current.events + nextEvent, eventState, current))
        Unit
    }
}
