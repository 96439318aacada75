/*
 * Describes one attachment to submit, with its content as a string; disposition and cid default to
 * null so callers may omit them.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

data class SubmitAttachmentDataModel(
    @SerializedName("filename") val filename: String,
    @SerializedName("contentType") val contentType: String?,
    @SerializedName("content") val content: String,
    @SerializedName("contentDisposition") val contentDisposition: String? = null,
    @SerializedName("cid") val cid: String? = null
)
