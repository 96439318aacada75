package api.model

import com.google.gson.annotations.SerializedName


/** PUT users/{userId}: {delete: true} deletes the account. */
data class UpdateUserProfileRequest(
    @SerializedName("delete") val delete: Boolean? = null,
)
