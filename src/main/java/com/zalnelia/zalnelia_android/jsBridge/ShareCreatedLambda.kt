/*
 * Stores the entropy from a GenerateEntropy action as generatedEntropy and queues
 * HashGeneratedEntropy for the same value.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update

class ShareCreatedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.GenerateEntropy
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        with(activity.viewModel) {
            // This is set first because ShareUpdatedLambda later reads generatedEntropy with !!.
            mutableUiState.update {
                it.copy(generatedEntropy = data)
            }
            mutablePending.update {
                it.copy(
                    events = it.events + BridgeMessage.HashGeneratedEntropy(data)
                )
            }
        }
    }
}
