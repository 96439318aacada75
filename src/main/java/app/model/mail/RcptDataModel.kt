/*
 * Pairs a recipient's formatted text with its raw value for Gson.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

data class RcptDataModel(
    @SerializedName("formatted") val formatted: String,
    @SerializedName("value") val value: String
)
