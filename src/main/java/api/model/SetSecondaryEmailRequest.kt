package api.model

import i9.b_2

/**
 * All three fields are non-null; "address" holds primaryAddress, not secondaryEmail.
 */
data class SetSecondaryEmailRequest(
    @b_2("user_id") var userId: String,
    @b_2("address") var primaryAddress: String,
    @b_2("secondary_email") var secondaryEmail: String
)
