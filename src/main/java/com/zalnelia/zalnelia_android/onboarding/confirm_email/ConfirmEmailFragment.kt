/*
 * Shows the email confirmation screen and watches the view model's status. When the status becomes
 * CONFIRMED, it moves to the success destination. The collection is started in onCreateView before
 * the view is returned and is tied to the view's lifecycle. The screen's own callback simply pops
 * this fragment off the back stack.
 */
package com.zalnelia.zalnelia_android.onboarding.confirm_email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import app.confirmemail.BaseEmailFragment
import app.confirmemail.ConfirmEmailScreen
import app.confirmemail.ConfirmEmailViewModel
import app.confirmemail.ConfirmEmailStatus as ConfirmationState
import app.theme.ThemedContent
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.onboarding.OnboardingActivity
import kotlinx.coroutines.launch

class ConfirmEmailFragment : BaseEmailFragment() {

    private val viewModel: ConfirmEmailViewModel by viewModels()

    /**
     * The cast throws ClassCastException at attach time if the host is any other activity, so a
     * wrong host fails early, not later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only attachable to the onboarding activity
        context as OnboardingActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using the view lifecycle scope cancels the collection when the view is destroyed, even
        // if the fragment itself survives on the back stack.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block pauses while the view is below STARTED, so navigation is never attempted
            // while the fragment is stopped.
            viewLifecycleOwner.whenStarted {
                viewModel.status.collect { value ->
                    when (value) {
                        // Only CONFIRMED leads to navigation; every other status is ignored.
                        ConfirmationState.CONFIRMED -> {
                            findNavController().navigate(R.id.dest_confirm_email_success)
                        }
                        else -> Unit
                    }
                }
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    ConfirmEmailScreen {
                        // Pops this fragment off the back stack, returning to the previous
                        // destination.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
