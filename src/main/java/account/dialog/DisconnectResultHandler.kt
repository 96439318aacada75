/*
 * Turns the outcome of a wallet disconnect into a callback: a SuccessResult logs its result and
 * runs onDisconnected, and any other result is only logged as an error.
 */
package account.dialog

import timber.log.Timber
import app.wallet2.WalletActionResult

class DisconnectResultHandler(val onDisconnected: () -> Unit) : (WalletActionResult) -> Unit{
    override fun invoke(walletActionResult: WalletActionResult) {
        when (walletActionResult) {
            is WalletActionResult.SuccessResult -> {
                Timber.i("Wallet disconnected : \n" + walletActionResult.result)
                onDisconnected()
            }

            else -> {
                Timber.e("There was a problem disconnecting session: $walletActionResult")
            }
        }
    }
}
