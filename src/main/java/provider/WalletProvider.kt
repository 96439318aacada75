package provider

/** The same as wallet.data.WalletProvider, under the name the analytics events use. */
typealias WalletProvider = wallet.data.WalletProvider
