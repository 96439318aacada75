/*
 * Gson request body that enables an alias, carrying its name and AliasType.
 */
package app.alias

import com.google.gson.annotations.SerializedName

data class EnableAliasRequest(
    @SerializedName("alias") val alias: String,
    @SerializedName("type") val type: AliasType,
)
