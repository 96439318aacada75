// Stand-in: WalletConnect Sign's session-authenticate payload (the SIWE/CAIP-122 fields).
package com.walletconnect.sign.common.model.vo.clientsync.common

data class PayloadParams(
    val chains: List<String>,
    val domain: String,
    val nonce: String,
    val aud: String,
    val type: String?,
    val iat: String,
    val nbf: String?,
    val exp: String?,
    val statement: String?,
    val requestId: String?,
    val resources: List<String>?,
)
