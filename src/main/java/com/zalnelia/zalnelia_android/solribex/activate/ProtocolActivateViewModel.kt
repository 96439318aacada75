package com.zalnelia.zalnelia_android.solribex.activate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.query.MailboxUtils
import app.analytics.AnalyticsTracker
import app.solribex.ui.ProtocolActivationUiState
import app.solribex.ui.SolriBexUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProtocolActivateViewModel(
    private val repository: MailboxUtils,
    internal val keyComputer: SolriBexUseCase,
    internal val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Internal so the computeKeys extension can write it; screens only read the uiState view
     * below.
     */
    internal val state: MutableStateFlow<ProtocolActivationUiState> = MutableStateFlow(
        ProtocolActivationUiState()
    )
    /**
     * This view is read-only, and every update made through state shows up here.
     */
    val uiState: StateFlow<ProtocolActivationUiState> = state.asStateFlow()

    private var activationJob: Job? = null

    /** The activate button: the wallet is asked to sign the fixed activation message. */
    fun initiateActivatingSolriBex() {
        analyticsTracker.track(AnalyticsEvent.SolriBexInitiate)
        state.update { it.copy(isLoading = true, events = it.events + ActivateEvent.SignThorMessageEvent()) }
    }

    /** The key pair computed from the signature is stored and its public key sent; one run at a time. */
    fun onKeysComputed(keys: String) {
        if (activationJob?.isActive == true) return
        state.update { it.copy(isLoading = true) }
        activationJob = viewModelScope.launch { computeKeys(keys) }
    }
}
