/*
 * Holds a mail envelope: a sender string and its list of recipients.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

data class EnvelopeDataModel(
    @SerializedName("from")
    val from: String,
    @SerializedName("rcpt")
    val rcpt: List<RcptDataModel>
)
