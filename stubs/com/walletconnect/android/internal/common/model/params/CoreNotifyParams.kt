// Stand-in: WalletConnect Core's Notify RPC params; their Moshi adapters are the first commit's *JsonAdapter files.
package com.walletconnect.android.internal.common.model.params

import com.squareup.moshi.JsonClass

sealed class CoreNotifyParams {
    @JsonClass(generateAdapter = true)
    data class SubscribeParams(val subscriptionAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class MessageParams(val messageAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class UpdateParams(val updateAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class DeleteParams(val deleteAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class WatchSubscriptionsParams(val watchSubscriptionsAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class SubscriptionsChangedParams(val subscriptionsChangedAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class GetNotificationsParams(val auth: String) : CoreNotifyParams()
}
