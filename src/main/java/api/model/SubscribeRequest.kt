/*
 * Sends a push token as deviceId and an optional expired token as expiredDeviceId; os and
 * deviceType default to android and mobile.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class SubscribeRequest(
    @SerializedName("deviceId") val pushToken: String,
    @SerializedName("expiredDeviceId") val expiredPushToken: String?,
    @SerializedName("os") val os: String = "android",
    @SerializedName("deviceType") val deviceType: String = "mobile"
)
