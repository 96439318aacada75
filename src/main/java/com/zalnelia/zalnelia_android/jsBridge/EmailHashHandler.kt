package com.zalnelia.zalnelia_android.jsBridge

import app.log.Logger2
import kotlinx.coroutines.flow.update

/**
 * Handles the result of [BridgeMessage.HashEmailEvent].
 * The hash string is stored in the current UI state.
 */
internal class EmailHashHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.HashEmailEvent
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        Logger2.debug("hashUserData - email Hashed: $it")
        viewModel.dismissEvent(event)
        // update retries the copy on contention, so concurrent changes to other state fields are
        // not lost.
        viewModel.mutableUiState.update { state -> state.copy(hashedEmail = it) }
    }
}
