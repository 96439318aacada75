/*
 * Maps snake_case reply keys onto camelCase properties, such as entropy_hash to entropyHash.
 * success defaults to false and every other field to null, so a missing key reads as null and
 * callers must check before use.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class ExistResponse(
    @field:SerializedName("success")
    var success: Boolean = false,
    @field:SerializedName("share")
    var share: String? = null,
    @field:SerializedName("entropy_hash")
    var entropyHash: String? = null,
    @field:SerializedName("password_share")
    var passwordShare: String? = null,
    @field:SerializedName("type")
    var type: String? = null,
    @field:SerializedName("email_salt")
    var emailSalt: String? = null,
    @field:SerializedName("platform_salt")
    var platformSalt: String? = null,
    @field:SerializedName("password_salt")
    var passwordSalt: String? = null
) {
}
