package app.onboarding

import serialization.JsonKey

/**
 * Groups the three option lists parsed from JSON; each getter returns the stored list itself.
 */
data class SettingsOptionsDataModel(
    @JsonKey("languages")
    private val languages: List<LanguageDataModel>,
    @JsonKey("countries")
    private val countries: List<CountryDataModel>,
    @JsonKey("interests")
    private val interests: List<InterestDataModel>
) {
    fun getCountries(): List<CountryDataModel> = countries

    fun getInterests(): List<InterestDataModel> = interests

    fun getLanguages(): List<LanguageDataModel> = languages
}
