/*
 * Language option holding a code, a name and whether it is selected, mapped by Gson.
 */
package app.settings2

import com.google.gson.annotations.SerializedName

data class LanguageEntity(
    @field:SerializedName("languageCode")
    val languageCode: String,
    @field:SerializedName("languageName")
    val languageName: String,
    @field:SerializedName("isSelected")
    val isSelected: Boolean
)
