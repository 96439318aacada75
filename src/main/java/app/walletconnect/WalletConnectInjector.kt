package app.walletconnect

import com.zalnelia.zalnelia_android.wallet.WalletActivity

/** Fills WalletActivity's fields (the activity component implements it). */
interface WalletConnectInjector {
    fun injectWallet(instance: WalletActivity)
}
