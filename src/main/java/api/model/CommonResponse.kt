/*
 * Generic reply with an optional success flag and error message, both defaulting to null.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class CommonResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("error") var error: String? = null,
)
