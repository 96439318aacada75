package app.model.mail

/**
 * size and sizeKb are held as separate fields, and nothing here derives one from the other.
 */
data class AttachmentDataModel(
    @i9.b_2("disposition")
    val disposition: Boolean,
    @i9.b_2("hash")
    val hash: String,
    @i9.b_2("id")
    val id: String,
    @i9.b_2("related")
    val related: Boolean,
    @i9.b_2("size")
    val size: Int,
    @i9.b_2("sizeKb")
    val sizeKb: Int,
    @i9.b_2("contentType")
    val contentType: String,
    @i9.b_2("filename")
    val filename: String,
    @i9.b_2("transferEncoding")
    val transferEncoding: String
)
