/*
 * Pausing only disconnects the wallet socket, leaving the view model state untouched.
 */
package app.walletconnect

import com.zalnelia.zalnelia_android.wallet.WalletViewModel

internal suspend fun pauseCoroutine(viewModel: WalletViewModel) {
    viewModel.walletSocket.disconnectSocket()
}
