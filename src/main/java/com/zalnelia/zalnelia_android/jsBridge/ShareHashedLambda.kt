/*
 * Stores the key from ComputeShareEmailKey as shareEmailKey and queues EncryptShareEmail, pairing
 * generated share index 1 with that key.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class ShareHashedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.ComputeShareEmailKey
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        val state = activity.viewModel.mutableUiState.updateAndGet {
            it.copy(shareEmailKey = data)
        }
        // Throws IllegalStateException if SharesReceivedLambda has not yet stored generatedShares;
        // a list with fewer than two entries fails on the index instead.
        val shares = state.generatedShares
            ?: throw IllegalStateException("Generated shares must be present")
        val msg = BridgeMessage.EncryptShareEmail(
            shares[1],
            data
        )
        activity.viewModel.mutablePending.update {
            it.copy(events = it.events + msg)
        }
    }
}
