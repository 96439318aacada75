/*
 * Carries the single non-null token string read from the JSON token field.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class AuthTokenResponse(
    @SerializedName("token") var token: String
)
