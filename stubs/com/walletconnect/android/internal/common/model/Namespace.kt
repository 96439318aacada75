// Stand-in: WalletConnect Core's CAIP-25 namespaces (the session namespace the sign params carry).
package com.walletconnect.android.internal.common.model

sealed class Namespace {
    data class Proposal(
        val chains: List<String>? = null,
        val methods: List<String>,
        val events: List<String>,
    ) : Namespace()

    data class Session(
        val chains: List<String>? = null,
        val accounts: List<String>,
        val methods: List<String>,
        val events: List<String>,
    ) : Namespace()
}
