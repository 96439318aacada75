// Stand-in: Web3Modal's stored session (domain.model.Session) under the shrunk member names the first commit uses.
package com.walletconnect.web3.modal.domain.model

sealed class Session {
    /** The session's chain id ("namespace:reference"). */
    abstract fun b(): String

    /** WalletConnect(address, chain, topic) */
    data class WalletConnect(val a: String, val b: String, val c: String) : Session() {
        override fun b(): String = b
    }

    /** Coinbase(chain, address) */
    data class Coinbase(val a: String, val b: String) : Session() {
        override fun b(): String = a
    }
}
