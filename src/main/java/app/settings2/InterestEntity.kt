/*
 * Interest option with an identifier, display name and selected flag, mapped by Gson.
 */
package app.settings2

import com.google.gson.annotations.SerializedName

data class InterestEntity(
    @field:SerializedName("identifier")
    val identifier: String,
    @field:SerializedName("displayName")
    val displayName: String,
    @field:SerializedName("isSelected")
    val isSelected: Boolean
)
