/*
 * Sends four required strings; platformUserIdHash travels under the key platformHash, so renaming
 * the property leaves the JSON unchanged.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class ExistRequest(
    @field:SerializedName("emailHash")
    private val emailHash: String,
    @field:SerializedName("platformHash")
    private val platformUserIdHash: String,
    @field:SerializedName("token")
    private val token: String,
    @field:SerializedName("platform")
    private val platform: String
) {

}
