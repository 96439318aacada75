/*
 * Sends one required deviceId string as the JSON body; it has no default.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class DeletePushTokenRequest(
    @field:SerializedName("deviceId") private val deviceId: String
) {
}
