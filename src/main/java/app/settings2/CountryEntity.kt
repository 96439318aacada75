package app.settings2

/**
 * Nothing here stops several countries in a list from being selected at once.
 */
data class CountryEntity(
    @field:i9.b_2("countryCode")
    val countryCode: String,
    @field:i9.b_2("countryName")
    val countryName: String,
    @field:i9.b_2("isSelected")
    val isSelected: Boolean
)
