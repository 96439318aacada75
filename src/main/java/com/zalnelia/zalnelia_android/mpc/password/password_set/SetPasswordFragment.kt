/*
 * Hosts the set-password Compose screen and turns its view-model events into navigation. The MPC
 * action is read from the fragment arguments and written into the view model's state before
 * collection starts. While the view is at least STARTED, the fragment handles the head of the
 * pending event list. It navigates to password confirmation with the password and the action, then
 * removes that event by uuid.
 */
package com.zalnelia.zalnelia_android.mpc.password.password_set

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.mpc.MpcViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mpc.MpcAction
import androidx.navigation.fragment.NavHostFragment as UiHelpers
import app.mail2.ThemeHost
import ui.HostFragment
import password.set.ui.PasswordSetScreen as passwordSetScreen

class SetPasswordFragment: HostFragment() {

    /**
     * Scoped to the hosting activity, unlike the fragment-scoped setPasswordViewModel below.
     */
    private val mpcViewModel by activityViewModels<MpcViewModel>()
    private val setPasswordViewModel by viewModels<SetPasswordViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireNotNull throws IllegalArgumentException if arguments are missing or hold no
        // MpcAction under DATA_MPC_MODE.
        val screenMpcMode = requireNotNull(
            arguments?.let {
                // The typed getSerializable overload exists only from API 33 on
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("DATA_MPC_MODE", MpcAction::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("DATA_MPC_MODE") as? MpcAction
                }
            }
        )

        setPasswordViewModel.mutableState.update { it.copy(mpcAction = screenMpcMode) }

        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so events are not handled while stopped.
            viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                setPasswordViewModel.state.collect { currentState ->
                    if (currentState.events.isNotEmpty()) {
                        // Only the first event is handled per emission; removing it changes the
                        // state, which re-emits and lets the next queued event be handled.
                        val event = currentState.events.first(); when (event) {
                            is SetPasswordEvent.ProgressToPasswordConfirmation -> {
                                val bundle = Bundle().apply {
                                    putString("PASSWORD", event.password)
                                    // Taken from the current view-model state, which was set from
                                    // the same argument above.
                                    putSerializable("DATA_MPC_MODE", setPasswordViewModel.state.value.mpcAction)
                                }
                                UiHelpers.findNavController(this@SetPasswordFragment)
                                    .navigate(
                                        R.id.action_password_set_to_password_confirm,
                                        bundle,
                                        null
                                    )
                            }
                        }

                        // Filtering by uuid rather than equality removes just this instance,
                        // leaving an identical later event queued.
                        setPasswordViewModel.mutableState.update {
                            it.copy(events = it.events.filter { e -> e.uuid != event.uuid })
                        }
                    }
                }
            }
        }

        // The Compose screen receives the same fragment-scoped setPasswordViewModel instance the
        // collector above reads.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemeHost.ThemedContent {
                    passwordSetScreen(
                        onTriggerForgotPassword = { mpcViewModel.onForgotPassword() },
                        viewModel = setPasswordViewModel
                    )
                }
            }
        }
    }
}
