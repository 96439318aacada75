/*
 * Shows the secondary-email onboarding step and reacts to one-shot events that the view model
 * queues in its UI state. A coroutine tied to the view lifecycle collects uiState while started.
 * It handles the first queued event with a toast or a navigation action, then asks the view model
 * to remove it, so the event is acted on only once. The Compose content is built separately, by
 * passing this fragment to SecondaryEmailContent.
 */
package com.zalnelia.zalnelia_android.onboarding.secondary_email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.onboarding.OnboardingActivity
import kotlinx.coroutines.launch
import secondaryemail.SecondaryEmailBaseFragment
import theme.ThemedContent

class SecondaryEmailFragment : SecondaryEmailBaseFragment() {

    /**
     * viewModels() scopes the instance to this fragment, so it and its event queue survive
     * configuration changes and view recreation.
     */
    val viewModel: SecondaryEmailViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host activity is not OnboardingActivity, so
        // attaching to any other host fails immediately.
        context as OnboardingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This coroutine is cancelled when the view is destroyed, and a recreated view starts a
        // new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            // whenStarted suspends the block while the view lifecycle is below STARTED, so toasts
            // and navigation happen only while the screen is visible.
            whenStarted {
                viewModel.uiState.collect { state ->
                    // Handle the oldest pending event, then consume it
                    if (state.events.isNotEmpty()) {
                        // Only the first event is handled per emission, so later ones wait for a
                        // later state. For example, with Failure then SkipToEnd queued, the toast
                        // shows now and navigation waits.
                        val event = state.events.first()
                        when (event) {
                            SecondaryEmailEvent.Failure -> {
                                Toast.makeText(
                                    requireContext(),
                                    requireContext().getString(R.string.toast_something_went_wrong),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            is SecondaryEmailEvent.ProgressToNextStep -> {
                                // This case uses an is check because ProgressToNextStep is a
                                // class. The other events are matched as single objects.
                                findNavController().navigate(R.id.action_secondaryEmailFragment_to_onboardingRecoveryKeyFragment)
                            }
                            SecondaryEmailEvent.SkipToEnd -> {
                                // SkipToEnd and SkipEmailInput use different navigation actions,
                                // each leading to an onboarding-complete destination, so swapping
                                // them changes the route.
                                findNavController().navigate(R.id.action_secondaryEmailFragment_to_onBoardingCompleteFragment2)
                            }
                            SecondaryEmailEvent.SkipEmailInput -> {
                                findNavController().navigate(R.id.action_secondaryEmailFragment_to_onBoardingCompleteFragment)
                            }
                            SecondaryEmailEvent.EmailIsNotValid -> {
                                Toast.makeText(
                                    requireContext(),
                                    requireContext().getString(R.string.toast_invalid_email),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // Removal follows handling for every branch, including toasts, so a
                        // collector started for a recreated view does not replay the event.
                        viewModel.removeEvent(event)
                    }
                }
            }
        }
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            ThemedContent {
                // SecondaryEmailContent is called with the fragment, and the trailing () invokes
                // the composable it returns.
                SecondaryEmailContent(this@SecondaryEmailFragment)()
            }
        }
        return composeView
    }
}
