package api.model

import i9.b_2

/** PUT users/{user}: marks the wallet backup as done. */
data class UpdateUserRequest(
    @b_2("donePrivateKeyBackup") val donePrivateKeyBackup: Boolean = true,
)
