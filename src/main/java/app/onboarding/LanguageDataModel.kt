package app.onboarding

import serialization.JsonKey

/**
 * Fields are private and read only through the getters below.
 */
data class LanguageDataModel(
    @JsonKey("languageCode")
    private val languageCode: String,
    @JsonKey("languageName")
    private val languageName: String
) {
    fun getLanguageCode(): String = languageCode

    fun getLanguageName(): String = languageName
}
