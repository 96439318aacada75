package app.wallet.holder

import wallet.data.WalletRepository

/**
 * What the injector hands WalletViewModel beside its services (the view model names it
 * SecureStore): the wallet repository, set on the holder once it is built.
 */
class WalletHolder(val id: Int) {
    lateinit var walletRepository: WalletRepository
}
