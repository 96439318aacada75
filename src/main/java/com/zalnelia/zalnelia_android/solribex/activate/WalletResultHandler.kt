/*
 * Turns a wallet result into the next activation event: a success yields a key-computation event
 * with the signature, anything else a wallet error.
 */
package com.zalnelia.zalnelia_android.solribex.activate

import kotlinx.coroutines.flow.update
import app.wallet2.WalletActionResult

internal class WalletResultHandler(private val fragment: SolriBexActivateFragment) : (WalletActionResult) -> Unit {
    /**
     * Delegates to the fragment's property, so each read goes through fragment.viewModel.
     */
    private val viewModel by fragment::viewModel

    override fun invoke(walletActionResult: WalletActionResult) {
        val thorSigEvent = when (walletActionResult) {
            is WalletActionResult.SuccessResult -> {
                // A success with a null result throws IllegalArgumentException instead of queuing
                // an event.
                val signature = requireNotNull(walletActionResult.result)
                ActivateEvent.ComputePgpKeys(signature)
            }
            else -> {
                ActivateEvent.WalletError(walletActionResult)
            }
        }
        // Two separate updates, so collectors may see loading cleared before the event is queued.
        viewModel.state.update { it.copy(isLoading = false) }
        viewModel.state.update { it.copy(events = it.events + thorSigEvent) }
    }
}
