package api.model

import i9.b_2

/**
 * nativeDevice defaults to true but isMPC must be given; "afid" holds affiliateTrackingId.
 */
data class AuthUserRequest(
    @b_2("web3Address") val web3Address: String,
    @b_2("signature") val signature: String,
    @b_2("nativeDevice") val nativeDevice: Boolean = true,
    @b_2("isMPC") val isMPC: Boolean,
    @b_2("afid") val affiliateTrackingId: String?,
    @b_2("walletProvider") val walletProvider: String?,
)
