package api.model

import app.model.mail.ContactDataModel
import app.model.mail.SubmitAttachmentDataModel
import i9.b_2

/**
 * All fields are private, so outside code can only build and pass an instance. The fields without
 * defaults must be supplied: attachments, from, html, reference, subject, to and raw. reference
 * may be null. isDraft and uploadOnly stay null unless set.
 */
data class ComposeRequest(
    @field:b_2("attachments")
    private val attachments: List<SubmitAttachmentDataModel>,
    @field:b_2("bcc")
    private val bcc: List<Any> = emptyList(),
    @field:b_2("cc")
    private val cc: List<Any> = emptyList(),
    @field:b_2("from")
    private val from: ContactDataModel,
    @field:b_2("headers")
    private val headers: List<Any> = emptyList(),
    @field:b_2("html")
    private val html: String,
    @field:b_2("ip")
    private val ip: String = "10.0.2.2",
    @field:b_2("mailbox")
    private val mailbox: String? = null,
    @field:b_2("reference")
    private val reference: ReferenceDataModel?,
    @field:b_2("sess")
    private val sess: String = "100",
    @field:b_2("subject")
    private val subject: String,
    @field:b_2("text")
    private val text: String = "",
    @field:b_2("to")
    private val to: List<ContactDataModel>,
    @field:b_2("flagged")
    private val flagged: Boolean = true,
    @field:b_2("raw")
    private val raw: String,
    @field:b_2("unseen")
    private val unseen: Boolean = false,
    @field:b_2("isDraft")
    private var isDraft: Boolean? = null,
    @field:b_2("uploadOnly")
    private var uploadOnly: Boolean? = null
)
