/*
 * Stores the key from ComputePasswordShareKey as passwordShareKey and queues EncryptPasswordShare,
 * pairing generated share index 2 (the third share) with that key.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class ShareIdLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.ComputePasswordShareKey
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        val state = activity.viewModel.mutableUiState.updateAndGet {
            it.copy(passwordShareKey = data)
        }
        // generatedShares must be set and hold at least three entries; otherwise the !! or
        // shares[2] throws.
        val shares = state.generatedShares!!
        val msg = BridgeMessage.EncryptPasswordShare(
            shares[2],
            data
        )
        activity.viewModel.mutablePending.update {
            it.copy(events = it.events + msg)
        }
    }
}
