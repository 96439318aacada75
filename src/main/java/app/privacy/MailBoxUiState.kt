package app.privacy

import com.zalnelia.zalnelia_android.onboarding.privacy_settings.PrivacySettingsFragment

/** Fills PrivacySettingsFragment's fields (the fragment component implements it). */
interface MailBoxUiState {
    fun injectPrivacySettings(instance: PrivacySettingsFragment)
}
