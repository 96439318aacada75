/*
 * Gson target for the page's client data, holding timezone and platform strings.
 */
package client.data

import com.google.gson.annotations.SerializedName

data class ClientDataModel(
    @SerializedName("timezone") val timezone: String,
    @SerializedName("platform") val platform: String
)
