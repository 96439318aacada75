/*
 * Request body carrying a required list of user strings under the JSON key users.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class SendDefaultMessagesRequest(
    @SerializedName("users") val users: List<String>
)
