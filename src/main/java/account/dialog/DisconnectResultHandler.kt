package account.dialog

import Ih.a_2
import app.wallet2.WalletActionResult

/**
 * Only Success runs onDisconnected; every other result (Timeout, Error, Rejected, Cancel,
 * SessionDeleted, Connected) is just logged.
 */
class DisconnectResultHandler(val onDisconnected: () -> Unit) : (WalletActionResult) -> Unit{
    override fun invoke(walletActionResult: WalletActionResult) {
        when (walletActionResult) {
            is WalletActionResult.SuccessResult -> {
                a_2.a.i("Wallet disconnected : \n" + walletActionResult.result)
                onDisconnected()
            }

            else -> {
                // No retry or callback here, so the dialog stays as it is after a failed
                // disconnect.
                a_2.a.e("There was a problem disconnecting session: $walletActionResult")
            }
        }
    }
}
