package app.walletconnect

/** The kind of wallet an account signs in with; the same as wallet.data.WalletProvider. */
typealias AccountType = wallet.data.WalletProvider
