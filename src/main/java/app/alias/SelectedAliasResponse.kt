/*
 * Gson response carrying an optional user and address; each is null when absent.
 */
package app.alias

import com.google.gson.annotations.SerializedName

data class SelectedAliasResponse(
    @SerializedName("user") val user: String? = null,
    @SerializedName("address") val address: String? = null,
)
