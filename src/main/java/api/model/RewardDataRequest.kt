/*
 * Gson request body carrying the user's reward preferences, which match profile fields read in
 * OnboardingResponse.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Only interests is non-nullable, so callers must supply a list, which may be empty. birthdate is
 * sent under the key "birthday".
 */
data class RewardDataRequest(
    @SerializedName("language")
    val language: String?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("interests")
    val interests: List<String>,

    @SerializedName("rewards")
    val rewards: String?,

    @SerializedName("frequency")
    val frequency: String?,

    @SerializedName("gender")
    val gender: String?,

    @SerializedName("birthday")
    val birthdate: String?
)
