/*
 * Shows the onboarding welcome screen as themed Compose content inside a fragment. When the user
 * proceeds, it records an analytics event and then navigates to the permissions step.
 */
package com.zalnelia.zalnelia_android.onboarding.welcome

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.zalnelia.zalnelia_android.R
import javax.inject.Inject
import ui.lottie.showProceedScreen
import lottie.LottieFragment
import app.mail2.ThemeHost

class WelcomeFragment : LottieFragment() {
    /**
     * Field-injected, so it must be set before the proceed callback runs; reading it earlier
     * throws for an uninitialized lateinit.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ThemeHost.ThemedContent {
                showProceedScreen {
                    // Runs before navigate, so the event is sent while this fragment is still the
                    // current destination.
                    analytics.track(AnalyticsEvent.OnboardingWelcome)
                    findNavController().navigate(R.id.action_welcomeFragment_to_permissionsFragment)
                }
            }
        }
    }
}
