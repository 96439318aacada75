package api.model

import i9.b_2

/**
 * email defaults to null, so the request can be built with no arguments.
 */
data class CompleteOnboardingRequest(
    @b_2("email") val email: String? = null
)
