package app.model.mail

/**
 * bcc, cc and to may be null, which is distinct from an empty list, while references is never
 * null. id is an Int and messageId a String. date and idate stay unparsed strings.
 */
data class MessageDataModel(
    @i9.b_2("answered")
    val answered: Boolean,
    @i9.b_2("attachments")
    val attachments: Boolean,
    @i9.b_2("bcc")
    val bcc: List<ContactDataModel>?,
    @i9.b_2("cc")
    val cc: List<ContactDataModel>?,
    @i9.b_2("contentType")
    val contentType: ContentTypeDataModel,
    @i9.b_2("date")
    val date: String,
    @i9.b_2("deleted")
    val deleted: Boolean,
    @i9.b_2("draft")
    val draft: Boolean,
    @i9.b_2("encrypted")
    val encrypted: Boolean,
    @i9.b_2("flagged")
    val flagged: Boolean,
    @i9.b_2("forwarded")
    val forwarded: Boolean,
    @i9.b_2("from")
    val from: ContactDataModel,
    @i9.b_2("id")
    val id: Int,
    @i9.b_2("idate")
    val idate: String,
    @i9.b_2("mailbox")
    val mailbox: String,
    @i9.b_2("messageId")
    val messageId: String,
    @i9.b_2("references")
    val references: List<String>,
    @i9.b_2("seen")
    val seen: Boolean,
    @i9.b_2("size")
    val size: Int,
    @i9.b_2("subject")
    val subject: String,
    @i9.b_2("thread")
    val thread: String,
    @i9.b_2("to")
    val to: List<ContactDataModel>?,
    @i9.b_2("badge")
    val badge: String?
)
