/*
 * Stores the EncryptSharePlatform result as sharePlatformEncrypted, then queues
 * GeneratePasswordShareSalt, which moves the chain from the platform share to the password share.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update

class ShareSubmittedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.EncryptSharePlatform
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        with(activity.viewModel) {
            // This is written before the next event is queued.
            mutableUiState.update { it.copy(sharePlatformEncrypted = data) }
            mutablePending.update {
                it.copy(
                    events = it.events + BridgeMessage.GeneratePasswordShareSalt
                )
            }
        }
    }
}
