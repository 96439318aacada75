/*
 * Checks with the backend whether an account exists for the given email and platform-ID hashes,
 * builds MpcAccountData from the reply, and queues a HandleMpcAccountLogin event with loading
 * cleared. The current auth request supplies the token and provider platform for the check.
 */
package com.zalnelia.zalnelia_android.login

import timber.log.Timber
import api.model.ExistRequest
import app.account2.MpcAccountData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun LoginViewModel.setHashedValuesContinuation(currentEmailHash : String,
                                               currentPasswordHash : String) {
    // Throws IllegalArgumentException if no auth request is stored, so this only succeeds after
    // authentication.
    val user = requireNotNull(authRepository.currentAuthRequest())

    // The network call and the state update both run on the view model's dispatcher.
    withContext(dispatcher) {
        val request = ExistRequest(
            emailHash = currentEmailHash,
            platformUserIdHash = currentPasswordHash,
            token = user.token,
            platform = user.provider.platform
        )

        val response = apiService.checkWeb2Exists(request)
        Timber.v("Existence check response: success=${response.success}")

        // isNewUser takes the success flag as is, so the log below reports an existing account
        // only when success is false.
        val mpcAccountData = MpcAccountData(
            isNewUser = response.success,
            emailHash = currentEmailHash,
            platformUserIdHash = currentPasswordHash,
            share = response.share,
            entropyHash = response.entropyHash,
            passwordShare = response.passwordShare,
            type = response.type,
            emailSalt = response.emailSalt,
            platformSalt = response.platformSalt,
            passwordSalt = response.passwordSalt
        )
        Timber.d("mpcAccountData: mpcAccountExists=${!mpcAccountData.isNewUser}")
        mutableState.update {
            it.copy(
                isLoading = false,
                events = it.events + LoginEvent.HandleMpcAccountLogin(user, mpcAccountData)
            )
        }
    }

}
