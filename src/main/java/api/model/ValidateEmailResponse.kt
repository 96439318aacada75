package api.model

import i9.b_2

/**
 * status is a String here, unlike the Boolean status in TokenCountResponse.
 */
data class ValidateEmailResponse(
    @b_2("status") var status: String
)
