/*
 * Gson-mapped interest entry that holds an identifier and a display name behind read-only getters.
 */
package app.onboarding

import com.google.gson.annotations.SerializedName


data class InterestDataModel(
    @SerializedName("interestIdentifier")
    private val identifier: String,
    @SerializedName("interestDisplayName")
    private val displayName: String
) {
    fun getDisplayName(): String = displayName

    fun getIdentifier(): String = identifier
}
