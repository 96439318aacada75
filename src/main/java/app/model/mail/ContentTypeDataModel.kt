package app.model.mail

/**
 * params may be null, but value is always present.
 */
data class ContentTypeDataModel(
    @i9.b_2("params")
    val params: ContentTypeParamsDataModel?,
    @i9.b_2("value")
    val `value`: String
)
