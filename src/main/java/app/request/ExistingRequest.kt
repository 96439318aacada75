/*
 * Gson request body with the same fields as CreateRequest plus a token. The explicit
 * @SerializedName keys keep the JSON names stable even if properties are renamed or reordered.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * Eleven non-null String fields. The token is the only field that differs from CreateRequest, so
 * shared fields should stay aligned between the two classes.
 */
data class ExistingRequest(

        @SerializedName("emailHash")
        val emailHash: String,

        @SerializedName("platformHash")
        val platformHash: String,

        @SerializedName("encryptedShareEmail")
        val encryptedShareEmail: String,

        @SerializedName("encryptedSharePlatform")
        val encryptedSharePlatform: String,

        @SerializedName("entropyHash")
        val entropyHash: String,

        @SerializedName("passwordShare")
        val passwordShare: String,

        @SerializedName("token")
        val token: String,

        @SerializedName("platform")
        val platform: String,

        @SerializedName("emailSalt")
        val emailSalt: String,

        @SerializedName("platformSalt")
        val platformSalt: String,

        @SerializedName("passwordSalt")
        val passwordSalt: String
)
