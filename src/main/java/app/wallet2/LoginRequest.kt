package app.wallet2

import wallet.data.WalletProvider

/** A connected wallet that can sign in: the app's own wallet or a WalletConnect session. */
interface LoginRequest {
    val walletProvider: WalletProvider
    val account: String
}

/** The address the account is signed in with. */
val LoginRequest.walletAddress: String get() = (this as? WalletEntity)?.walletAddress ?: account

/** The kind of wallet (AccountType) the sign-in uses. */
val LoginRequest.accountType: WalletProvider get() = walletProvider
