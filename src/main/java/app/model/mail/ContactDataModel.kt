package app.model.mail

/**
 * address may be null, while name is never null.
 */
data class ContactDataModel(
    @i9.b_2("address")
    val address: String?,
    @i9.b_2("name")
    val name: String
)
