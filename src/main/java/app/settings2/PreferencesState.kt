package app.settings2

import i9.b_2

/**
 * The account's mail settings (GET users/{userId}/settings; POST takes the same keys):
 * [inform] e-mail notifications for unread mail, [allowLogin] the viral (invite) link in sent
 * mail, [isRewardEnabled] encryption of outgoing mail. Null is unknown (not loaded yet).
 */
data class PreferencesState(
    @b_2("receive_unread_emails") val inform: Boolean?,
    @b_2("viralLinkEnabled") val allowLogin: Boolean?,
    @b_2("encryptMessages") val isRewardEnabled: Boolean?,
    @b_2("success") val success: Boolean?,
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
