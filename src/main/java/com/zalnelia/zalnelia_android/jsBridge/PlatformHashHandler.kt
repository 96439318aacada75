package com.zalnelia.zalnelia_android.jsBridge

import app.log.Logger2
import kotlinx.coroutines.flow.update

/**
 * Handles the result of [BridgeMessage.HashPlatformUserIdEvent].
 * The hash string is stored in the current UI state.
 */
internal class PlatformHashHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.HashPlatformUserIdEvent
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        Logger2.debug("hashUserData - platform Hashed: $it")
        viewModel.dismissEvent(event)
        // update reapplies the copy if the state changed meanwhile, so concurrent writes to other
        // fields survive.
        viewModel.mutableUiState.update { state -> state.copy(hashPlatformUserId = it) }
    }
}
