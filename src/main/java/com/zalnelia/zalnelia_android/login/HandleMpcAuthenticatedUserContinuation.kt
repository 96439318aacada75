/*
 * Authenticates the given user through the repository after a debug log, then queues a
 * HashUserData event; unlike the demo path it leaves isLoading untouched.
 */
package com.zalnelia.zalnelia_android.login

import timber.log.Timber
import auth.AuthRequest
import kotlinx.coroutines.flow.update

internal suspend fun handleMpcAuthenticatedUserContinuation(
    user: AuthRequest,
    viewModel: LoginViewModel
) {
    Timber.d("AuthenticatedUserEntity: $user")
    viewModel.authRepository.authenticate(user)
    viewModel.mutableState.update {
        it.copy(events = it.events + LoginEvent.HashUserData(user))
     }
}
