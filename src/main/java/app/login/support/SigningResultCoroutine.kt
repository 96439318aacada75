/*
 * Applies a wallet signing result to LoginViewModel; only a success keeps loading on, saves the
 * wallet connection and signs in.
 */
package app.login.support

import app.wallet2.WalletActionResult
import com.zalnelia.zalnelia_android.login.LoginViewModel
import kotlinx.coroutines.flow.update

suspend fun LoginViewModel.handleSigningResult(result: WalletActionResult) {
  mutableState.update { it.copy(isLoading = result is WalletActionResult.SuccessResult) }

  when (result) {
    is WalletActionResult.ConnectedResult -> {
      throw IllegalStateException("Unexpected connected state")
    }

    is WalletActionResult.SuccessResult -> {
      // requireNotNull throws if no wallet connection is in state when signing succeeds.
      walletRepository.saveWalletConnection(requireNotNull(mutableState.value.walletConnectionEntity))
      signIn(requireNotNull(result.result))
    }

    else -> applyAuthResult(result)
  }
}
