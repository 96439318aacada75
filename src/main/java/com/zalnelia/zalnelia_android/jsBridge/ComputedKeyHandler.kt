package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update

/**
 * Handles the result of [BridgeMessage.ComputeKeysForAddress].
 * The event is dismissed and the computed key is stored in the current UI state.
 */
class ComputedKeyHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.ComputeKeysForAddress
) : (String) -> Unit {
    override fun invoke(computedKey: String) = with(activity) {
        viewModel.dismissEvent(event)
        // it is the state being copied here. The handler parameter is named computedKey, so the
        // two names do not clash.
        viewModel.mutableUiState.update {
            it.copy(
                    computedPgpKey = computedKey
            )
        }
    }
}
