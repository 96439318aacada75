package api.model

import i9.b_2

/**
 * token is declared non-null; unlike CommonResponse, there is no success or error field.
 */
data class AuthTokenResponse(
    @b_2("token") var token: String
)
