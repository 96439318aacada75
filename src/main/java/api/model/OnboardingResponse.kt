/*
 * Holds a user's onboarding and profile record as Gson reads it from JSON, with each
 * @SerializedName annotation tying a JSON key to a Kotlin property. Only id and userId are
 * declared non-null, and every other field is nullable, so code reading this record must handle
 * absent values.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: the JSON key "email" fills secondaryEmail and
 * "isMPC" fills isMpc. email_confirmed is an Int rather than a Boolean, while interests and
 * custom_domains are lists of strings.
 */
data class OnboardingResponse(
    @SerializedName("_id")
    val id: String,

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("lastLogin")
    val lastLogin: String?,

    @SerializedName("wallet_provider")
    val walletProvider: String?,

    @SerializedName("nativeDevice")
    val nativeDevice: Boolean?,

    @SerializedName("onboarding_complete")
    val onboardingComplete: Boolean?,

    @SerializedName("isMPC")
    val isMpc: Boolean?,

    @SerializedName("email")
    val secondaryEmail: String?,

    @SerializedName("email_confirmed")
    val secondaryEmailConfirmed: Int?,

    @SerializedName("receive_unread_emails")
    val receiveUnreadEmails: Boolean?,

    @SerializedName("birthday")
    val birthday: String?,

    @SerializedName("frequency")
    val frequency: String?,

    @SerializedName("gender")
    val gender: String?,

    @SerializedName("interests")
    val interests: List<String>?,

    @SerializedName("language")
    val language: String?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("rewards")
    val rewards: String?,

    @SerializedName("web2ConfigUpdated")
    val web2ConfigUpdated: Boolean?,

    @SerializedName("web3ConfigUpdated")
    val web3ConfigUpdated: Boolean?,

    @SerializedName("custom_domains")
    val customDomains: List<String>?

)
