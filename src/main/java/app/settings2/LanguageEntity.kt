package app.settings2

/**
 * Nothing here stops several languages in a list from being selected at once.
 */
data class LanguageEntity(
    @field:i9.b_2("languageCode")
    val languageCode: String,
    @field:i9.b_2("languageName")
    val languageName: String,
    @field:i9.b_2("isSelected")
    val isSelected: Boolean
)
