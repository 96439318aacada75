// Stand-in: WalletConnect Sign's RPC params; their Moshi adapters are the first commit's SignParams_*JsonAdapter files.
package com.walletconnect.sign.common.model.vo.clientsync.session.params

import com.squareup.moshi.JsonClass
import com.walletconnect.android.internal.common.model.Namespace
import com.walletconnect.sign.common.model.vo.clientsync.common.PayloadParams
import com.walletconnect.sign.common.model.vo.clientsync.common.Requester
import com.walletconnect.sign.common.model.vo.clientsync.session.payload.SessionEventVO

/**
 * Only four subclasses here; WalletConnect's SignParams also holds params for other Sign RPCs,
 * such as session propose and request.
 */
sealed class SignParams {
    @JsonClass(generateAdapter = true)
    data class SessionAuthenticateParams(
        val requester: Requester,
        val authPayload: PayloadParams,
        val expiryTimestamp: Long,
    ) : SignParams()

    @JsonClass(generateAdapter = true)
    data class UpdateNamespacesParams(val namespaces: Map<String, Namespace.Session>) : SignParams()

    @JsonClass(generateAdapter = true)
    data class EventParams(val event: SessionEventVO, val chainId: String) : SignParams()

    @JsonClass(generateAdapter = true)
    data class ExtendParams(val expiry: Long) : SignParams()
}
