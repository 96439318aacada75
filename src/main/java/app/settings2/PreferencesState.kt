package app.settings2

import com.google.gson.annotations.SerializedName


/**
 * The account's mail settings (GET users/{userId}/settings; POST takes the same keys):
 * [inform] e-mail notifications for unread mail, [allowLogin] the viral (invite) link in sent
 * mail, [isRewardEnabled] encryption of outgoing mail. Null is unknown (not loaded yet).
 */
data class PreferencesState(
    @SerializedName("receive_unread_emails") val inform: Boolean?,
    @SerializedName("viralLinkEnabled") val allowLogin: Boolean?,
    @SerializedName("encryptMessages") val isRewardEnabled: Boolean?,
    @SerializedName("success") val success: Boolean?,
) {
    /** The encryption switch under the name the refresh reads it by. */
    val isTaskRewardsEnabled: Boolean? get() = isRewardEnabled

    /** The viral link switch, as the compose screen reads it. */
    val isViralLinkEnabled: Boolean? get() = allowLogin

    fun areEmailNotificationsEnabled(): Boolean? = inform

    @JvmName("viralLinkEnabled")
    fun isViralLinkEnabled(): Boolean? = allowLogin

    fun isEmailEncryptionEnabled(): Boolean? = isRewardEnabled
}
