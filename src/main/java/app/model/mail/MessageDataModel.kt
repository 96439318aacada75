/*
 * Holds one mail message's summary as Gson maps it from JSON. It carries flags such as seen,
 * answered, flagged and deleted, along with the sender and recipients, content type, dates, size,
 * thread and reference ids. The sender and recipients nest ContactDataModel, and contentType nests
 * ContentTypeDataModel.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

/**
 * The bcc, cc, to and badge fields are nullable and may be missing, while references is a non-null
 * list; date and idate stay as raw strings and are not parsed here.
 */
data class MessageDataModel(
    @SerializedName("answered")
    val answered: Boolean,
    @SerializedName("attachments")
    val attachments: Boolean,
    @SerializedName("bcc")
    val bcc: List<ContactDataModel>?,
    @SerializedName("cc")
    val cc: List<ContactDataModel>?,
    @SerializedName("contentType")
    val contentType: ContentTypeDataModel,
    @SerializedName("date")
    val date: String,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("draft")
    val draft: Boolean,
    @SerializedName("encrypted")
    val encrypted: Boolean,
    @SerializedName("flagged")
    val flagged: Boolean,
    @SerializedName("forwarded")
    val forwarded: Boolean,
    @SerializedName("from")
    val from: ContactDataModel,
    @SerializedName("id")
    val id: Int,
    @SerializedName("idate")
    val idate: String,
    @SerializedName("mailbox")
    val mailbox: String,
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("references")
    val references: List<String>,
    @SerializedName("seen")
    val seen: Boolean,
    @SerializedName("size")
    val size: Int,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("thread")
    val thread: String,
    @SerializedName("to")
    val to: List<ContactDataModel>?,
    @SerializedName("badge")
    val badge: String?
)
