/*
 * Activation screen state; defaults mean idle, not activated, no pending events.
 */
package app.solribex.ui

import com.zalnelia.zalnelia_android.solribex.activate.ActivateEvent

data class ProtocolActivationUiState(
    val isLoading: Boolean = false,
    val solriBexActivated: Boolean = false,
    val events: List<ActivateEvent> = emptyList()
)
