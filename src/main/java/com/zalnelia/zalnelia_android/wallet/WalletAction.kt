/*
 * Closed set of wallet actions: three carry no data, disconnect carries an optional wallet, and
 * sign adds the message text.
 */
package com.zalnelia.zalnelia_android.wallet

import app.wallet2.WalletEntity

sealed class WalletAction {
    data object Idle : WalletAction()
    data object ConnectWallet : WalletAction()
    data object Entropy : WalletAction()
    data class DisconnectWallet(val wallet: WalletEntity?) : WalletAction()
    data class Sign(val messageToSign: String, val wallet: WalletEntity?) : WalletAction()
}
