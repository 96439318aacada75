/*
 * Stores the list from GenerateShares as generatedShares and queues GenerateShareEmailSalt; later
 * steps read the shares at indexes 1 and 2.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update

class SharesReceivedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.GenerateShares
) : (List<String>) -> Unit {
    override fun invoke(data: List<String>) {
        activity.viewModel.dismissEvent(action)
        with(activity.viewModel) {
            mutableUiState.update {
                // The list is stored without checks; later steps need at least three entries.
                it.copy(generatedShares = data)
            }
            mutablePending.update {
                it.copy(
                    events = it.events + BridgeMessage.GenerateShareEmailSalt
                )
            }
        }
    }
}
