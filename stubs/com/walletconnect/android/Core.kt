// Stand-in: WalletConnect Core's public models (com.walletconnect.android.Core), only the ones the first commit uses.
package com.walletconnect.android

object Core {
    sealed interface Model {
        /** The dapp's metadata, shown by the wallet when it is asked to connect. */
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String?,
        ) : Model

        data class Error(val throwable: Throwable) : Model
    }
}
