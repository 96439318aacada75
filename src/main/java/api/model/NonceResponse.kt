package api.model

import i9.b_2

/**
 * nonce is a nullable Int, so an unset value is null rather than zero.
 */
data class NonceResponse(
    @field:b_2("nonce")
    var nonce: Int? = null,
    @field:b_2("success")
    private var success: Boolean = false
) {

}
