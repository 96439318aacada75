package api.model

import i9.b_2

/**
 * address defaults to an empty string when the caller supplies none.
 */
data class UserVerifyRequest(
    @b_2("address") var address: String = "",
)
