package api.model

import i9.b_2

/** PUT users/{userId}: {delete: true} deletes the account. */
data class UpdateUserProfileRequest(
    @b_2("delete") val delete: Boolean? = null,
)
