package api.model

import i9.b_2

/**
 * "deviceId" holds pushToken; os and deviceType default to "android" and "mobile".
 */
data class SubscribeRequest(
    @b_2("deviceId") val pushToken: String,
    @b_2("expiredDeviceId") val expiredPushToken: String?,
    @b_2("os") val os: String = "android",
    @b_2("deviceType") val deviceType: String = "mobile"
)
