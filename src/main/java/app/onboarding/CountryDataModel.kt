/*
 * Gson-mapped country entry that holds a code and a display name behind read-only getters.
 */
package app.onboarding

import com.google.gson.annotations.SerializedName


data class CountryDataModel(
    @SerializedName("countryCode")
    private val countryCode: String,
    @SerializedName("countryName")
    private val countryName: String
) {
    fun getCountryCode(): String = countryCode

    fun getCountryName(): String = countryName
}
