package app.model.mail

/**
 * from is a single plain string, unlike rcpt, which is a list.
 */
data class EnvelopeDataModel(
    @i9.b_2("from")
    val from: String,
    @i9.b_2("rcpt")
    val rcpt: List<RcptDataModel>
)
