package api.model

import i9.b_2

/**
 * Only success has a non-null default, false. Every share, hash, salt and type field stays null
 * unless filled, so check each before use.
 */
data class ExistResponse(
    @field:b_2("success")
    var success: Boolean = false,
    @field:b_2("share")
    var share: String? = null,
    @field:b_2("entropy_hash")
    var entropyHash: String? = null,
    @field:b_2("password_share")
    var passwordShare: String? = null,
    @field:b_2("type")
    var type: String? = null,
    @field:b_2("email_salt")
    var emailSalt: String? = null,
    @field:b_2("platform_salt")
    var platformSalt: String? = null,
    @field:b_2("password_salt")
    var passwordSalt: String? = null
) {
}
