/*
 * Handles the share-platform salt by storing it as sharePlatformSalt. It then queues
 * ComputeSharePlatformKey, whose PBKDF2 input joins the signed-in platform identity with the
 * CreateAccount password, salted with the received data.
 */
package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.Pbkdf2Input
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class AccountCreatedLambda(
    private val activity: JsBridgeActivity,
    private val action: BridgeMessage
) : (String) -> Unit {
    override fun invoke(data: String) {
        activity.viewModel.dismissEvent(action)
        val state = activity.viewModel.mutableUiState.updateAndGet {
            it.copy(sharePlatformSalt = data)
        }
        // This runs after the salt is stored, so throwing here still leaves sharePlatformSalt set.
        val request = activity.viewModel.authRepo.currentRequest()
            ?: throw IllegalStateException("User must be authenticated to create account")
        val createAccount = state.action as BridgeState.CreateAccount
        val platformType = request.platformInfo().first
        val userId = request.platformUserId()
        // For platform type p, user id 7 and password pw, the input is the encoded "p:7" followed
        // by ":pw".
        val msg = BridgeMessage.ComputeSharePlatformKey(
            Pbkdf2Input(
                activity.viewModel.textEncoder.utf8Encode("$platformType:$userId") + ":" +
                        createAccount.password,
                data
            )
        )
        activity.viewModel.mutablePending.update {
            it.copy(events = it.events + msg)
        }
    }
}
