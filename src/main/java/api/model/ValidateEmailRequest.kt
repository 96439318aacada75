package api.model

import i9.b_2

/**
 * Carries a single non-null email string under "email".
 */
data class ValidateEmailRequest(
    @b_2("email") val email: String
)
