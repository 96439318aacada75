/*
 * nonce parses as a nullable Int, null when absent; success stays private.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class NonceResponse(
    @field:SerializedName("nonce")
    var nonce: Int? = null,
    @field:SerializedName("success")
    private var success: Boolean = false
) {

}
