/*
 * Carries an outgoing message to the server as JSON. Gson writes each private field under its
 * @SerializedName key, so callers build it through the constructor and never read the fields back.
 */
package api.model

import com.google.gson.annotations.SerializedName
import app.model.mail.ContactDataModel
import app.model.mail.SubmitAttachmentDataModel

/**
 * Only attachments, from, html, reference, subject, to and raw lack defaults and must be passed,
 * and reference may be null. The lists default to empty and serialize as []. Under Gson's default
 * settings, mailbox, isDraft and uploadOnly are left out of the JSON while they are null.
 */
data class ComposeRequest(
    @field:SerializedName("attachments")
    private val attachments: List<SubmitAttachmentDataModel>,
    @field:SerializedName("bcc")
    private val bcc: List<Any> = emptyList(),
    @field:SerializedName("cc")
    private val cc: List<Any> = emptyList(),
    @field:SerializedName("from")
    private val from: ContactDataModel,
    @field:SerializedName("headers")
    private val headers: List<Any> = emptyList(),
    @field:SerializedName("html")
    private val html: String,
    @field:SerializedName("ip")
    private val ip: String = "10.0.2.2",
    @field:SerializedName("mailbox")
    private val mailbox: String? = null,
    @field:SerializedName("reference")
    private val reference: ReferenceDataModel?,
    @field:SerializedName("sess")
    private val sess: String = "100",
    @field:SerializedName("subject")
    private val subject: String,
    @field:SerializedName("text")
    private val text: String = "",
    @field:SerializedName("to")
    private val to: List<ContactDataModel>,
    @field:SerializedName("flagged")
    private val flagged: Boolean = true,
    @field:SerializedName("raw")
    private val raw: String,
    @field:SerializedName("unseen")
    private val unseen: Boolean = false,
    @field:SerializedName("isDraft")
    private var isDraft: Boolean? = null,
    @field:SerializedName("uploadOnly")
    private var uploadOnly: Boolean? = null
)
