package api.model

import i9.b_2

/**
 * All four strings are required: no defaults and no nullable fields.
 */
data class ExistRequest(
    @field:b_2("emailHash")
    private val emailHash: String,
    @field:b_2("platformHash")
    private val platformUserIdHash: String,
    @field:b_2("token")
    private val token: String,
    @field:b_2("platform")
    private val platform: String
) {

}
