/*
 * Reply whose single required status field is a string rather than a boolean.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class ValidateEmailResponse(
    @SerializedName("status") var status: String
)
