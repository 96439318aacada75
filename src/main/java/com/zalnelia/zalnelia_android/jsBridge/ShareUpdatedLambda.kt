/*
 * Stores the hash from HashGeneratedEntropy as generatedEntropyHash and queues GenerateShares over
 * the raw entropy, not the hash.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class ShareUpdatedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.HashGeneratedEntropy
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        with(activity.viewModel) {
            // updateAndGet returns the new state, which still carries the generatedEntropy set by
            // ShareCreatedLambda; the !! throws if that value was never set.
            val state = mutableUiState.updateAndGet {
                it.copy(generatedEntropyHash = data)
            }
            mutablePending.update {
                it.copy(
                    events = it.events + BridgeMessage.GenerateShares(
                        state.generatedEntropy!!
                    )
                )
            }
        }
    }
}
