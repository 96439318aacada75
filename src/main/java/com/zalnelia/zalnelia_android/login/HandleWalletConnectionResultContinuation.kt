/*
 * Handles a wallet action result. A connected wallet is stored in state, a sign-in message and
 * nonce are produced for it, and a SignNewWallet event is queued. Any other result goes to
 * applyAuthResult instead.
 */
package com.zalnelia.zalnelia_android.login

import app.login.support.GetSignInMessageJob
import app.wallet2.WalletActionResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun handleWalletConnectionResultContinuation(
    result: WalletActionResult,
    viewModel: LoginViewModel
) {
    if (result is WalletActionResult.ConnectedResult) {
        viewModel.mutableState.update { it ->
            it.copy(walletConnectionEntity = result.wallet)
        }

        val signInMessageJob = withContext(viewModel.config.dispatcher) {
            GetSignInMessageJob(result.wallet, viewModel.config)
        }

        val newEvent = LoginEvent.SignNewWallet(result.wallet, signInMessageJob.message)
        viewModel.mutableState.update { it ->
            it.copy(nonce = signInMessageJob.nonce, events = it.events + newEvent)
        }
    } else {
        viewModel.applyAuthResult(result)
    }

    viewModel.mutableState.update {
        // Loading stays true only after a connection, because the wallet still has to sign the
        // message; every other result ends with loading cleared.
        it.copy(isLoading = result is WalletActionResult.ConnectedResult)
    }
}
