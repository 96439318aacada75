/*
 * Gson-mapped bundle of the language, country and interest lists, each made of the matching entry
 * model; the getters return the lists exactly as parsed.
 */
package app.onboarding

import com.google.gson.annotations.SerializedName


data class SettingsOptionsDataModel(
    @SerializedName("languages")
    private val languages: List<LanguageDataModel>,
    @SerializedName("countries")
    private val countries: List<CountryDataModel>,
    @SerializedName("interests")
    private val interests: List<InterestDataModel>
) {
    fun getCountries(): List<CountryDataModel> = countries

    fun getInterests(): List<InterestDataModel> = interests

    fun getLanguages(): List<LanguageDataModel> = languages
}
