/*
 * Sends the wallet's signature together with the stored shareIndex to sign in. On success it
 * queues SignedIn; on any failure it queues AccountDisabled, adding a generic error unless the
 * cause was ForbiddenException.
 */
package com.zalnelia.zalnelia_android.mpc

import androidx.lifecycle.viewModelScope
import errors.ForbiddenException
import logging.Logger2
import state.ErrorType
import state.MnemonicFormState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

internal fun MpcViewModel.setSignature(signature: String) {
    viewModelScope.launch {
        var currentState: MnemonicFormState
        try {
            currentState = uiState.updateAndGet { currentState ->
                currentState.copy(isLoading = true)
            }

            // shareIndex comes from launchWalletSetup; if it is null, requireNotNull throws and
            // the catch below handles it as a generic failure.
            val shareIndex = requireNotNull(currentState.shareIndex)
            signingService.sign(index = shareIndex, signature = signature)
            uiState.update {
                it.copy(
                    error = null,
                    events = it.events.plus(MpcEvent.SignedIn)
                )
            }
        } catch (e: Exception) {
            Logger2.e(e, "THere was a problem performing sign in")
            // Both branches queue AccountDisabled; only a non-forbidden failure also sets
            // ErrorType.GENERIC.
            if (e is ForbiddenException) {
                uiState.update {
                    it.copy(
                        events = it.events.plus(MpcEvent.AccountDisabled)
                    )
                }
            } else {
                uiState.update {
                    it.copy(
                        error = ErrorType.GENERIC,
                        events = it.events.plus(MpcEvent.AccountDisabled)
                    )
                }
            }
        } finally {
            // Runs on both success and failure, so the loading flag set at the start is always
            // cleared.
            uiState.update {
                it.copy(isLoading = false)
            }
        }
    }
}
