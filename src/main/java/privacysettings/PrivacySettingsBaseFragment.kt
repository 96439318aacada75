package privacysettings

import android.content.Context
import app.di2.InjectingFragment

/** Base of the onboarding privacy settings screen: the shared injecting fragment. */
abstract class PrivacySettingsBaseFragment : InjectingFragment() {
    override fun inject(component: Any) =
        (component as app.privacy.MailBoxUiState).injectPrivacySettings(this as com.zalnelia.zalnelia_android.onboarding.privacy_settings.PrivacySettingsFragment)

    /** Fragment.requireContext() under its shrunk name, as the screen's next step calls it. */
    fun R(): Context = requireContext()
}
