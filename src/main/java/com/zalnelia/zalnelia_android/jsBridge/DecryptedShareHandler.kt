package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.Pbkdf2Input
import app.crypto.compareAndSetEvents
import kotlinx.coroutines.flow.update

/**
 * Handles the result of [BridgeMessage.DecryptShare].
 * This handler queues a [BridgeMessage.ComputeServerShareSecret] event which
 * computes the secret to decrypt the "server share" (second part of the account's
 * generated entropy).
 */
internal class DecryptedShareHandler(
        private val activity: JsBridgeActivity,
        private val event: BridgeMessage.DecryptShare
) : (String) -> Unit {
    override fun invoke(it: String) = with(activity) {
        viewModel.dismissEvent(event)
        viewModel.mutableUiState.update { state -> state.copy(decodedShare = it) }
        // The secret key needs the signed-in user's identity. Without a user this throws before
        // any event is queued.
        val currentUser = viewModel.authRepo.current()
                ?: throw IllegalStateException("User must be authenticated to recover account")
        val uiState = (viewModel.uiState.value.action as BridgeState.RecoverAccount)
        val data = uiState.mpcAccountData
        // Email accounts use the email salt and the hashed email. Any other type uses the platform
        // salt and the hashed "platform:userId" pair.
        val isEmailAccount = data.type == "email"
        val salt = when (isEmailAccount) {
            // A null salt for the chosen type throws NullPointerException.
            true -> data.emailSalt
            else -> data.platformSalt
        }!!
        // Only the account identity is hashed; the password is appended in clear.
        val secretKey = "${viewModel.userDataHasher.hash(when (isEmailAccount) {
            true -> currentUser.email
            else -> "${currentUser.platform.name}:${currentUser.platformUserId}"
        })}:${uiState.password}"
        val secretMessage = BridgeMessage.ComputeServerShareSecret(Pbkdf2Input(
                password = secretKey,
                salt = salt
        ))
        do {
            val eventState = viewModel.mutableEventState
            val current = eventState.value
        } while (!compareAndSetEvents(current.events + secretMessage, eventState, current))
        Unit
    }
}
