/*
 * Holds one mail attachment's metadata as Gson reads it from JSON. Each field is bound to the key
 * named in its SerializedName annotation.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Both size and sizeKb are read as they arrive; nothing here derives one from the other.
 */
data class AttachmentDataModel(
    @SerializedName("disposition")
    val disposition: Boolean,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("related")
    val related: Boolean,
    @SerializedName("size")
    val size: Int,
    @SerializedName("sizeKb")
    val sizeKb: Int,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("filename")
    val filename: String,
    @SerializedName("transferEncoding")
    val transferEncoding: String
)
