/*
 * Sends the new push token, along with the one it replaces, to the notification subscription
 * endpoint, then records the new token on the cached account.
 */
package app.account3

import api.model.SubscribeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.getAndUpdate

class PushTokenUpdate(
    private val newPushToken: String,
    private val oldPushToken: String?,
    private val accountRepository: AccountRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = SubscribeRequest(
            pushToken = newPushToken, expiredPushToken = oldPushToken
        )
        accountRepository.userService.subscribeNotifications(request)
        // Runs only after the request returns, so a failed call leaves the cached token unchanged.
        accountRepository.accountState.getAndUpdate {
            it?.copy(devicePushToken = newPushToken)
        }
    }
}
