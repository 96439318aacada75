/*
 * Gson request body naming the alias address to disable, sent under "address".
 */
package app.alias

import com.google.gson.annotations.SerializedName

data class DisableAliasRequest(
    @SerializedName("address") val address: String
)
