package app.onboarding

import serialization.JsonKey

/**
 * JSON keys differ from the property names: interestIdentifier maps to identifier,
 * interestDisplayName to displayName.
 */
data class InterestDataModel(
    @JsonKey("interestIdentifier")
    private val identifier: String,
    @JsonKey("interestDisplayName")
    private val displayName: String
) {
    fun getDisplayName(): String = displayName

    fun getIdentifier(): String = identifier
}
