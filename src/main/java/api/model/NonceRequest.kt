/*
 * Sends one required walletAddress string as the JSON body.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class NonceRequest(
    @field:SerializedName("walletAddress")
    private val walletAddress: String
) {
}
