/*
 * Pairs a web3 address with its signature, plus device, MPC and wallet-provider details, as a JSON
 * request body.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class AuthUserRequest(
    @SerializedName("web3Address") val web3Address: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("nativeDevice") val nativeDevice: Boolean = true,
    @SerializedName("isMPC") val isMPC: Boolean,
    @SerializedName("afid") val affiliateTrackingId: String?,
    @SerializedName("walletProvider") val walletProvider: String?,
)
