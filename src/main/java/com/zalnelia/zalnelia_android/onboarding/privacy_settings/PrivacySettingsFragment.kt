package com.zalnelia.zalnelia_android.onboarding.privacy_settings

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.crashreporting.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import privacy.settings.PrivacySettingsViewModel
import privacysettings.PrivacySettingsBaseFragment
import app.privacy.PrivacySettingsNextStep
import app.privacy.PrivacySettingsScreen
import theme.ThemedContent

/**
 * Privacy settings step of onboarding. The step that follows is decided by
 * PrivacySettingsNextStep, which receives this fragment.
 */
class PrivacySettingsFragment : PrivacySettingsBaseFragment() {

    val viewModel: PrivacySettingsViewModel by viewModels()

    @Inject
    lateinit var privacyPrefs: AnalyticsTracker

    /**
     * Each call starts its own coroutine on AppDispatchers.dispatcher in lifecycleScope. Repeated
     * Next clicks each run the step, and any still running are cancelled when the fragment is
     * destroyed.
     */
    private fun nextStep() {
        lifecycleScope.launch(AppDispatchers.dispatcher) {
            this@PrivacySettingsFragment.PrivacySettingsNextStep()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ThemedContent {
                PrivacySettingsScreen(
                    save = {
                        nextStep()
                    }
                )
            }
        }
        return composeView
    }
}
