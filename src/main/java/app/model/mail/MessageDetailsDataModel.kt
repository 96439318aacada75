/*
 * Holds one mail message as Gson builds it from JSON, with each property bound to the JSON key
 * named in its SerializedName annotation. Status flags such as seen, flagged, answered and deleted
 * sit beside the envelope, sender, content type and attachment models.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Only cc, to and badge are nullable in Kotlin; Gson fills fields reflectively, so a missing key
 * can still leave a non-null property null.
 */
data class MessageDetailsDataModel(
    @SerializedName("answered") val answered: Boolean,
    @SerializedName("contentType") val contentType: ContentTypeDataModel,
    @SerializedName("date") val date: String,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("draft") val draft: Boolean,
    @SerializedName("encrypted") val encrypted: Boolean,
    @SerializedName("envelope") val envelope: EnvelopeDataModel,
    @SerializedName("forwarded") val forwarded: Boolean,
    @SerializedName("from") val from: ContactDataModel,
    @SerializedName("cc") val cc: List<ContactDataModel>?,
    @SerializedName("id") val id: Int,
    @SerializedName("idate") val idate: String,
    @SerializedName("mailbox") val mailbox: String,
    @SerializedName("messageId") val messageId: String,
    @SerializedName("references") val references: List<String>,
    @SerializedName("size") val size: Int,
    @SerializedName("subject") val subject: String,
    @SerializedName("success") val success: Boolean,
    @SerializedName("thread") val thread: String,
    @SerializedName("to") val to: List<ContactDataModel>?,
    @SerializedName("badge") val badge: String?,
    @SerializedName("user") val user: String,
    @SerializedName("text") val text: String,
    @SerializedName("seen") val seen: Boolean,
    @SerializedName("flagged") val flagged: Boolean,
    @SerializedName("attachments") val attachments: List<AttachmentDataModel>,
)
