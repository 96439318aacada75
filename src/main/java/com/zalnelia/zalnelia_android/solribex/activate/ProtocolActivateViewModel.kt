package com.zalnelia.zalnelia_android.solribex.activate

import androidx.lifecycle.ViewModel
import app.query.MailboxUtils
import app.analytics.AnalyticsTracker
import app.solribex.ui.ProtocolActivationUiState
import app.solribex.ui.SolriBexUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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
}
