package app.account3

import api.model.UpdateUserProfileRequest
import app.logging.Logger2

/**
 * Asks the server to delete the current account and then logs out.
 * Logs out at once when there is no account.
 *
 * @throws Exception If the delete request fails.
 */
internal suspend fun AccountRepository.deleteAccount() {
    val account = accountState.value
    if (account == null) {
        logout()
        return
    }
    val request = UpdateUserProfileRequest(delete = true)
    // If this call throws, the exception propagates and logout is skipped.
    val response = userService.updateUserProfile(account.userId, request)
    // A null or false success counts as failure.
    if (response.success == true) {
        Logger2.i("account delete complete")
        logout()
        return
    }
    Logger2.e("account delete failed")
    throw Exception("Account delete failed")
}
