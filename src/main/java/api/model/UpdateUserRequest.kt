package api.model

import com.google.gson.annotations.SerializedName


/** PUT users/{user}: marks the wallet backup as done. */
data class UpdateUserRequest(
    @SerializedName("donePrivateKeyBackup") val donePrivateKeyBackup: Boolean = true,
)
