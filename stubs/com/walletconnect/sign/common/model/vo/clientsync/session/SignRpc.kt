// Stand-in: WalletConnect Sign's JSON-RPC requests, only wc_sessionAuthenticate (its adapter is the first commit's).
package com.walletconnect.sign.common.model.vo.clientsync.session

import com.squareup.moshi.JsonClass
import com.walletconnect.sign.common.model.vo.clientsync.session.params.SignParams

sealed class SignRpc {
    @JsonClass(generateAdapter = true)
    data class SessionAuthenticate(
        val id: Long = System.currentTimeMillis() * 1000,
        val jsonrpc: String = "2.0",
        val method: String = "wc_sessionAuthenticate",
        val params: SignParams.SessionAuthenticateParams,
    ) : SignRpc()
}
