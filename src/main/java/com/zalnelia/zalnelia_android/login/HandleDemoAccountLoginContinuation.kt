/*
 * Authenticates the user through the view model's auth repository, then clears the loading flag
 * and queues an MPC account login event carrying the user and account data.
 */
package com.zalnelia.zalnelia_android.login

import app.account2.MpcAccountData
import auth.AuthRequest
import kotlinx.coroutines.flow.update

internal suspend fun handleDemoAccountLoginContinuation(
    viewModel: LoginViewModel,
    user: AuthRequest,
    mpcAccountData: MpcAccountData
) {
    viewModel.authRepository.authenticate(user)
    viewModel.mutableState.update {
        it.copy(
            isLoading = false,
            events = it.events + LoginEvent.HandleMpcAccountLogin(user, mpcAccountData)
        )
    }
}
