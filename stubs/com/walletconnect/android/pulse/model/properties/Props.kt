// Stand-in: WalletConnect Core's pulse (analytics) events; their Moshi adapters are the first commit's Props_*JsonAdapter files.
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonClass

/**
 * Only ten event types here; WalletConnect's Props also has others, such as modal open and wallet
 * selection.
 */
sealed class Props {
    abstract val event: String
    abstract val type: String

    @JsonClass(generateAdapter = true)
    data class ModalCreated(override val event: String = "track", override val type: String = "MODAL_CREATED") : Props()

    @JsonClass(generateAdapter = true)
    data class ModalClose(
        override val event: String = "track",
        override val type: String = "MODAL_CLOSE",
        val properties: ModalConnectedProperties,
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ClickNetworks(override val event: String = "track", override val type: String = "CLICK_NETWORKS") : Props()

    @JsonClass(generateAdapter = true)
    data class ConnectSuccess(
        override val event: String = "track",
        override val type: String = "CONNECT_SUCCESS",
        val properties: ConnectSuccessProperties,
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class ConnectError(
        override val event: String = "track",
        override val type: String = "CONNECT_ERROR",
        val properties: ConnectErrorProperties,
    ) : Props()

    @JsonClass(generateAdapter = true)
    data class DisconnectSuccess(override val event: String = "track", override val type: String = "DISCONNECT_SUCCESS") : Props()

    @JsonClass(generateAdapter = true)
    data class DisconnectError(override val event: String = "track", override val type: String = "DISCONNECT_ERROR") : Props()

    @JsonClass(generateAdapter = true)
    data class ClickWalletHelp(override val event: String = "track", override val type: String = "CLICK_WALLET_HELP") : Props()

    @JsonClass(generateAdapter = true)
    data class ClickNetworkHelp(override val event: String = "track", override val type: String = "CLICK_NETWORK_HELP") : Props()

    @JsonClass(generateAdapter = true)
    data class ClickGetWallet(override val event: String = "track", override val type: String = "CLICK_GET_WALLET") : Props()
}

data class ConnectSuccessProperties(val name: String, val method: String)

data class ConnectErrorProperties(val message: String)

data class ModalConnectedProperties(val connected: Boolean)
