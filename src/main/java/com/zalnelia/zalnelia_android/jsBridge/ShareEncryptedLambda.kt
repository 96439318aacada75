/*
 * Stores the key from ComputeSharePlatformKey as sharePlatformKey and queues EncryptSharePlatform,
 * pairing generated share index 1 with that key.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class ShareEncryptedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.ComputeSharePlatformKey
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        val state = activity.viewModel.mutableUiState.updateAndGet {
            it.copy(sharePlatformKey = data)
        }
        // generatedShares must be set and hold at least two entries, or the !! or the index
        // throws.
        val msg = BridgeMessage.EncryptSharePlatform(
            state.generatedShares!![1],
            data
        )
        activity.viewModel.mutablePending.update {
            it.copy(events = it.events + msg)
        }
    }
}
