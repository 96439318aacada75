package app.wallet2

import wallet.data.WalletProvider

/** A connected wallet that can sign in: the app's own wallet or a WalletConnect session. */
interface LoginRequest {
    val walletProvider: WalletProvider
    val account: String
}

/** The address the account is signed in with: the account (a WalletConnect session's walletAddress is its CAIP-10 id, chain:reference:account). */
val LoginRequest.walletAddress: String get() = account

/** The kind of wallet (AccountType) the sign-in uses. */
val LoginRequest.accountType: WalletProvider get() = walletProvider
