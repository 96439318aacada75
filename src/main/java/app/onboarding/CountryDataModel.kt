package app.onboarding

import serialization.JsonKey

/**
 * Fields are private and read only through the getters below.
 */
data class CountryDataModel(
    @JsonKey("countryCode")
    private val countryCode: String,
    @JsonKey("countryName")
    private val countryName: String
) {
    fun getCountryCode(): String = countryCode

    fun getCountryName(): String = countryName
}
