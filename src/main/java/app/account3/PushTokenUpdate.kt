package app.account3

import api.model.SubscribeRequest
import kotlinx.coroutines.flow.getAndUpdate

class PushTokenUpdate(
    private val pushToken: String,
    private val deviceType: String,
    private val repository: AccountRepository
) {
    suspend fun run() {
        val request = SubscribeRequest(
            deviceId = pushToken, expiredDeviceId = deviceType
        )
        repository.userService.subscribeNotifications(request)
        // The token is stored locally only after subscribing returns, and a null account stays
        // null.
        repository.accountState.getAndUpdate {
            it?.copy(devicePushToken = pushToken)
        }
    }
}
