package settings.revealkeys

import android.content.Context
import androidx.compose.runtime.State
import app.mailbox.SnackBarEvent
import settings.SettingsUiState
import settings.SettingsViewModel

/**
 * Handles the first pending event of the screen: a generic failure is shown as a snackbar,
 * then the event is dismissed.
 */
suspend fun RevealKeysLoadEffect(onSnackbar: (SnackBarEvent) -> Unit, context: Context, state1: SettingsViewModel, state: State<SettingsUiState>) {
    // Only the first pending event is handled per call.
    if(state.value.events.isNotEmpty()) {
        val event = state.value.events.first()
        if(event is SettingsViewModel.Event.GenericFailure) {
            onSnackbar(SnackBarEvent(context.getString(app.resources.R.string.genericFailure), null, null, null))
        }

        // Dismissed whatever its type, so non-failure events never block the events queued behind
        // them.
        state1.dismissEvent(event)
    }
}
