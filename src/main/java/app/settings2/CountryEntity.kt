/*
 * Country option; SerializedName sits on the backing fields, where Gson looks for it.
 */
package app.settings2

import com.google.gson.annotations.SerializedName

data class CountryEntity(
    @field:SerializedName("countryCode")
    val countryCode: String,
    @field:SerializedName("countryName")
    val countryName: String,
    @field:SerializedName("isSelected")
    val isSelected: Boolean
)
