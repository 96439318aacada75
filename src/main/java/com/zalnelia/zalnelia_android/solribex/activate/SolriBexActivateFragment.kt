/*
 * Drives the SolriBex activation screen. While the view is started, it collects the view model's
 * UI state, navigates on activation and acts on the oldest queued event. Events either show a
 * toast or launch the wallet to sign a message or the JS bridge to compute keys, whose results
 * return through the registered callbacks. Each handled event is then removed from the mutable
 * state by id.
 */
package com.zalnelia.zalnelia_android.solribex.activate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import callbacks.FragmentResultCallback
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mail2.ThemeHost
import thorbase.SolriBexBaseFragment
import app.solribex.ui.AnalyticsConnectorRegistration as WalletResultCallback
import app.wallet2.WalletActionResult

class SolriBexActivateFragment : SolriBexBaseFragment() {
    val viewModel: ProtocolActivateViewModel by viewModels()
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * during initialization, before the fragment is created.
     */
    private val walletResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WalletResultCallback(this)
    )
    /**
     * Carries the key-computation request to the JS bridge; its result is delivered to
     * FragmentResultCallback, built with this fragment and 1.
     */
    private val jsBridgeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FragmentResultCallback(this, 1)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Collection stops when the view drops below STARTED and begins again from the current
        // state when it restarts.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    if (uiState.solriBexActivated) {
                        // Set on the host activity before navigating, so the caller of that
                        // activity receives RESULT_OK when it finishes.
                        requireActivity().setResult(Activity.RESULT_OK)
                        findNavController().navigate(R.id.action_protocolActivateFragment_to_permissionsFragment)
                    }

                    // Handle only the oldest pending event, then drop it from the state.
                    uiState.events.let { events ->
                        if (events.isNotEmpty()) {
                            // Only this event is processed per emission; any later ones stay
                            // queued until a subsequent emission.
                            events.first().let { event ->
                                if (event is ActivateEvent.WalletError) {
                                    // Cancel, error and a missing result share the generic
                                    // message. Success and connected results are not expected
                                    // here, and error() throws IllegalStateException for them.
                                    Toast.makeText(
                                        requireContext(),
                                        when (event.actionResult) {
                                            is WalletActionResult.CancelResult,
                                            is WalletActionResult.ErrorResult,
                                            null -> R.string.wallet_action_result_error
                                            is WalletActionResult.SuccessResult,
                                            is WalletActionResult.ConnectedResult ->
                                                error("Unexpected wallet action result")
                                            is WalletActionResult.RejectedResult -> R.string.wallet_action_result_rejected
                                            is WalletActionResult.SessionDeletedResult -> R.string.wallet_action_result_session_deleted
                                            is WalletActionResult.TimeoutResult -> R.string.wallet_action_result_timeout
                                        }, Toast.LENGTH_SHORT
                                    ).show()
                                }
                                if (event is ActivateEvent.SignThorMessageEvent) {
                                    // Asks the wallet to sign event.messageToSign under the "SIGN"
                                    // action; the outcome arrives in the wallet result callback,
                                    // not here.
                                    walletResultLauncher.launch(
                                        WalletActivity.WalletIntents.createIntentWithDefaults(
                                            requireContext(),
                                            "SIGN",
                                            event.messageToSign
                                        )
                                    )
                                }

                                if (event is ActivateEvent.ComputePgpKeys) {
                                    val intent =
                                        Intent(requireContext(), JsBridgeActivity::class.java).apply {
                                            // The action and extra key are plain strings that
                                            // JsBridgeActivity has to read under the same names.
                                            action = "ACTION_COMPUTE_KEYS"
                                            putExtra("DATA_THOR_SIGNATURE", event.signature)
                                        }

                                    jsBridgeLauncher.launch(intent)
                                }

                                // KeysError is a data object, so this matches its single instance.
                                if (event == ActivateEvent.KeysError) {
                                    Toast.makeText(
                                        requireContext(), R.string.pgp_keys_error, Toast.LENGTH_SHORT
                                    ).show()
                                }

                                // Removing by id rather than position keeps any event appended
                                // meanwhile, such as one from a wallet result. Because KeysError
                                // has one shared id, this drops every queued KeysError at once.
                                viewModel.state.update { state ->
                                    state.copy(events = state.events.filter { it.id != event.id })
                                }
                            }
                        }
                    }
                }
            }
        }

        // The collector was launched above but only runs once the view lifecycle reaches STARTED,
        // after this view exists.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemeHost.ThemedContent {
                    ActivateScreenContent(activateActivity = this@SolriBexActivateFragment)
                }
            }
        }
    }
}
