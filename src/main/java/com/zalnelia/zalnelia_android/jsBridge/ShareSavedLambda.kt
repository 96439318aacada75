/*
 * Stores the EncryptShareEmail result as shareEmailEncrypted, then queues
 * GenerateSharePlatformSalt, which moves the chain from the email share to the platform share.
 */
package com.zalnelia.zalnelia_android.jsBridge

import kotlinx.coroutines.flow.update

class ShareSavedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage.EncryptShareEmail
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        with(activity.viewModel) {
            mutableUiState.update {
                it.copy(shareEmailEncrypted = data)
            }
            // Appending keeps any events that are already pending.
            mutablePending.update {
                it.copy(
                    events = it.events + BridgeMessage.GenerateSharePlatformSalt
                )
            }
        }
    }
}
