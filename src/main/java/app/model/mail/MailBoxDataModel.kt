package app.model.mail

/**
 * specialUse and retention are nullable. total and unseen are separate counts with no check
 * between them.
 */
data class MailBoxDataModel(
    @i9.b_2("id")
    val id: String,
    @i9.b_2("name")
    val name: String,
    @i9.b_2("path")
    val path: String,
    @i9.b_2("specialUse")
    val specialUse: String?,
    @i9.b_2("modifyIndex")
    val modifyIndex: Int,
    @i9.b_2("subscribed")
    val subscribed: Boolean,
    @i9.b_2("hidden")
    val hidden: Boolean,
    @i9.b_2("total")
    val total: Int,
    @i9.b_2("unseen")
    val unseen: Int,
    @i9.b_2("retention")
    val retention: Long?
)
