/*
 * Names a message id and optional seen and flagged values; every field defaults to null.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class UpdateMessageRequest(
    @SerializedName("message") var messageId: String? = null,
    @SerializedName("seen") var seen: Boolean? = null,
    @SerializedName("flagged") val flagged: Boolean? = null,
)
