/*
 * Handles one wallet result according to the action string it was built with. For "CONNECT" it
 * runs handleWalletConnectionResultContinuation in the view model's scope with that view model's
 * exceptionHandler. For "SIGN" it runs handleSigningResult in the same scope, and any other action
 * does nothing.
 */
package com.zalnelia.zalnelia_android.login

import androidx.lifecycle.viewModelScope
import app.login.support.handleSigningResult
import app.wallet2.WalletActionResult
import kotlinx.coroutines.launch

internal class WalletResultHandler(private val action: String, private val activity: LoginActivity) :
    (WalletActionResult) -> Unit {
    override fun invoke(walletActionResult: WalletActionResult) {
        when (action) {
            "CONNECT" -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(
                    viewModel.exceptionHandler,
                    block = { handleWalletConnectionResultContinuation(walletActionResult, viewModel) }
                )
            }

            "SIGN" -> {
                val viewModel = activity.viewModel
                // Unlike the "CONNECT" branch, no exception handler is passed to this launch.
                viewModel.viewModelScope.launch(
                    block = { viewModel.handleSigningResult(walletActionResult) }
                )
            }
        }
    }
}
