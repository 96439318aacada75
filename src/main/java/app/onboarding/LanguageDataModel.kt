/*
 * Gson-mapped language entry that holds a code and a display name behind read-only getters.
 */
package app.onboarding

import com.google.gson.annotations.SerializedName


data class LanguageDataModel(
    @SerializedName("languageCode")
    private val languageCode: String,
    @SerializedName("languageName")
    private val languageName: String
) {
    fun getLanguageCode(): String = languageCode

    fun getLanguageName(): String = languageName
}
