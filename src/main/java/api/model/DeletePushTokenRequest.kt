package api.model

import i9.b_2

/**
 * Carries only the device id, which has no default and cannot be null.
 */
data class DeletePushTokenRequest(
    @field:b_2("deviceId") private val deviceId: String
) {
}
