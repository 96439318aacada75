/*
 * Runs one key activation for ProtocolActivateViewModel, launched from onKeysComputed, and writes
 * its outcome into the view model's state and analytics.
 */
package com.zalnelia.zalnelia_android.solribex.activate

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ProtocolActivateViewModel.computeKeys(keys: String) {
    try {
        keyComputer.activate(keys)
        state.update {
            it.copy(
                isLoading = false,
                solriBexActivated = true
            )
        }
        analyticsTracker.track(AnalyticsEvent.SolriBexSuccess.instance)
    } catch (e: Exception) {
        Timber.e(e, "There was a problem activating THOR protocol")
        // Any exception clears loading and appends KeysError after the events already pending.
        state.update {
            it.copy(
                isLoading = false,
                events = it.events + ActivateEvent.KeysError
            )
        }
    }
}
