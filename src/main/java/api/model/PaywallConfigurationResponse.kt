/*
 * Gson model holding a user's web2 and web3 paywall filter strings, all nullable.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "username" is read into id.
 */
data class PaywallConfigurationResponse(
    @SerializedName("username")
    val id: String?,

    @SerializedName("config_web2")
    val web2Filter: String?,

    @SerializedName("config_web3")
    val web3Filter: String?
)
