/*
 * Request body sending one required email string for validation.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class ValidateEmailRequest(
    @SerializedName("email") val email: String
)
