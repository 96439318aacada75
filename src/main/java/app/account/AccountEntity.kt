/*
 * Holds one account's profile, wallet, token counts and onboarding flags as an immutable record
 * that Gson fills from JSON, each property read from a key spelled exactly like its name. Only
 * secondaryEmail and devicePushToken are nullable, and AuthState.LoggedIn carries one instance of
 * it.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality and copy cover all sixteen properties, so two snapshots differ even
 * if only lastAccountRefresh changed.
 */
data class AccountEntity(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("avatarUrl")
    val avatarUrl: String,

    @SerializedName("walletAddress")
    val walletAddress: String,

    @SerializedName("primaryEmail")
    val primaryEmail: String,

    @SerializedName("secondaryEmail")
    val secondaryEmail: String?,

    @SerializedName("secondaryEmailConfirmed")
    val secondaryEmailConfirmed: Boolean,

    @SerializedName("role")
    val role: String,

    @SerializedName("isMpc")
    val isMpc: Boolean,

    @SerializedName("tokensTotal")
    val tokensTotal: Int,

    @SerializedName("tokensReserved")
    val tokensReserved: Int,

    @SerializedName("tokensAvailable")
    val tokensAvailable: Int,

    @SerializedName("verified")
    val verified: Boolean,

    @SerializedName("donePrivateKeyBackup")
    val donePrivateKeyBackup: Boolean,

    @SerializedName("onboardingComplete")
    val onboardingComplete: Boolean,

    @SerializedName("devicePushToken")
    val devicePushToken: String?,

    @SerializedName("lastAccountRefresh")
    val lastAccountRefresh: Long,
)
