/*
 * Request body with one address string, which defaults to an empty string.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class UserVerifyRequest(
    @SerializedName("address") var address: String = "",
)
