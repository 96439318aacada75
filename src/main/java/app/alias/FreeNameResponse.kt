/*
 * Gson response carrying an optional full name; it stays null when "fullname" is absent.
 */
package app.alias

import com.google.gson.annotations.SerializedName

data class FreeNameResponse(
    @SerializedName("fullname") val fullName: String? = null,
)
