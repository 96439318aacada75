package app.settings2

/**
 * Nothing here stops several interests in a list from being selected at once.
 */
data class InterestEntity(
    @field:i9.b_2("identifier")
    val identifier: String,
    @field:i9.b_2("displayName")
    val displayName: String,
    @field:i9.b_2("isSelected")
    val isSelected: Boolean
)
