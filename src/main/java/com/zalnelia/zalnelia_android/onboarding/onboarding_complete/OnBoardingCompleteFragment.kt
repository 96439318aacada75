/*
 * Hosts the Compose onboarding-complete screen inside a fragment and maps its two callbacks to
 * activity-level effects. Completing returns RESULT_OK with an intent to whoever started the
 * hosting activity, then closes that activity. Dismissing only shows a short error toast and
 * leaves the user on the screen.
 */
package com.zalnelia.zalnelia_android.onboarding.onboarding_complete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.zalnelia.zalnelia_android.R
import onboardingcomplete.OnboardingCompleteBaseFragment
import app.onboarding.complete.OnboardingCompleteScreen
import theme.ThemedContent

class OnBoardingCompleteFragment : OnboardingCompleteBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built from requireContext(), which is safe here because onCreateView runs
        // only while the fragment is attached.
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ThemedContent {
                // Both callbacks call requireActivity() or requireContext() when they fire, so
                // firing after the fragment detaches throws IllegalStateException.
                OnboardingCompleteScreen(
                    onComplete = {
                        // Hand the launching intent's action back to the caller
                        val resultIntent = Intent()
                        resultIntent.action = requireActivity().intent.action
                        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                        requireActivity().finish()
                    },
                    onDismiss = {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.toast_something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }
        }
        return composeView
    }
}
