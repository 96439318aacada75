package api.model

import i9.b_2

/** The answer of the save calls (reward data, paywall configuration): success, or an error text. */
data class AliasResponse(
    @b_2("success") val success: Boolean? = null,
    @b_2("error") val error: String? = null,
)
