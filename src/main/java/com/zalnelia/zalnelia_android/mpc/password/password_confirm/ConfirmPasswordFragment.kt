/*
 * Reads the MPC action and password from the fragment arguments and puts them into the screen's
 * view model. It then turns that view model's confirm events into a PrepareWallet event on the
 * activity-wide MpcViewModel. Events are handled one at a time while the view is at least STARTED:
 * the first pending event is submitted, then removed by uuid, and the new state that follows
 * brings up the next one. Both event kinds go through submitPassword, which needs the shared
 * state's mpcAction to match and its account data to be present.
 */
package com.zalnelia.zalnelia_android.mpc.password.password_confirm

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
import com.zalnelia.zalnelia_android.mpc.MpcEvent
import com.zalnelia.zalnelia_android.mpc.MpcViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mpc.MpcAction
import ui.HostFragment
import app.mpc.passwordconfirm.PasswordConfirmScreen
import theme.ThemedContent

class ConfirmPasswordFragment : HostFragment() {

    /**
     * Shared across the activity; submitPassword reads mpcAction, mpcAccountData and mnemonicWords
     * from its state and appends to its events.
     */
    private val mpcViewModel: MpcViewModel by activityViewModels()
    private val viewModel: ConfirmPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The typed getSerializable overload exists only from API 33 (TIRAMISU), so older versions
        // use the untyped call with a safe cast; a missing argument or one of another type gives
        // null, and requireNotNull then throws.
        val mpcAction = requireNotNull(arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("DATA_MPC_MODE", MpcAction::class.java)
            } else {
                it.getSerializable("DATA_MPC_MODE") as? MpcAction
            }
        })
        // Stays null when no PASSWORD argument was passed.
        val password = arguments?.getString("PASSWORD")
        viewModel._uiState.update { it.copy(mpcAction = mpcAction, password = password) }

        // repeatOnLifecycle on the view lifecycle stops collection below STARTED and restarts it
        // on return, so events raised meanwhile stay in the list until then.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    if (it.events.isNotEmpty()) {
                        // Only the head is handled per emission; removing it changes the list, so
                        // the flow emits again and the next event is handled then.
                        val event = it.events.first()
                        when(event) {
                            is PasswordConfirmEvent.LocalPasswordsMatch -> {
                                submitPassword(this@ConfirmPasswordFragment, event.mpcAction, event.password)
                            }
                            is PasswordConfirmEvent.TryRecoverAccount -> {
                                submitPassword(this@ConfirmPasswordFragment, event.mpcAction, event.password)
                            }
                        }

                        // Drop the handled event from the pending list
                        viewModel._uiState.update { state ->
                            state.copy(events = state.events.filter { pending -> pending.uuid != event.uuid })
                        }
                    }
                }
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    PasswordConfirmScreen(
                        onTriggerForgotPassword = mpcViewModel::onForgotPassword,
                        viewModel = viewModel
                    )
                }

            }
        }
    }

    companion object {
        /**
         * Throws IllegalStateException when the fragment's mpcAction differs from the shared one
         * or mpcAccountData is null, so the argument and shared state must agree before
         * confirming.
         */
        private fun submitPassword(fragment: ConfirmPasswordFragment, mpcAction: MpcAction, password: String) {
            val mpcViewModel = fragment.mpcViewModel
            val state = mpcViewModel.uiState.value
            if (state.mpcAction != mpcAction) {
                throw IllegalStateException("mpcAction is not the same as the one in state: ${state.mpcAction} vs $mpcAction")
            }
            val mpcAccountData = state.mpcAccountData ?: throw IllegalStateException("mpcAccountData is null")
            val event = MpcEvent.PrepareWallet(mpcAction, password, mpcAccountData, state.mnemonicWords)
            // Appends rather than replaces, so MpcEvents already pending are kept; the password is
            // also stored in shared state.
            mpcViewModel.uiState.update {
                it.copy(mpcAction = mpcAction, password = password, events = it.events + event)
            }
        }
    }
}
