package api.model

import com.google.gson.annotations.SerializedName


/** The answer of the save calls (reward data, paywall configuration): success, or an error text. */
data class AliasResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("error") val error: String? = null,
)
