/*
 * Request body with one optional email, which is null unless the caller supplies one.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class CompleteOnboardingRequest(
    @SerializedName("email") val email: String? = null
)
