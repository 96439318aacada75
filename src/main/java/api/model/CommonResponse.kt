package api.model

import i9.b_2

/**
 * Both fields default to null; a null success is a different value from false.
 */
data class CommonResponse(
    @b_2("success") var success: Boolean? = null,
    @b_2("error") var error: String? = null,
)
