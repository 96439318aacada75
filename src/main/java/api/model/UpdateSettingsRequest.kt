/*
 * Holds three optional settings flags for encryption, viral links and unread-email receipt, each
 * defaulting to null.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class UpdateSettingsRequest(
    @SerializedName("encryptMessages") var encryptMessages: Boolean? = null,
    @SerializedName("viralLinkEnabled") var viralLinkEnabled: Boolean? = null,
    @SerializedName("receive_unread_emails") var receiveUnreadEmails: Boolean? = null
)
