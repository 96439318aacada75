package app.mail2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.mailbox.SnackBarEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a SnackBarEvent in a SnackbarHostState: the action label and action when the event has
 * them, the dismiss callback when the snackbar goes without its action being taken.
 */
object SnackbarMessageShower {
    fun show(hostState: SnackbarHostState, scope: CoroutineScope, event: SnackBarEvent) {
        scope.launch {
            val result = hostState.showSnackbar(
                message = event.title,
                actionLabel = event.actionTitle,
                withDismissAction = false,
                duration = if (event.actionTitle != null) SnackbarDuration.Long else SnackbarDuration.Short,
            )
            when (result) {
                SnackbarResult.ActionPerformed -> event.action?.invoke()
                SnackbarResult.Dismissed -> event.dismissAction?.invoke()
            }
        }
    }

    fun showMessage(hostState: SnackbarHostState, scope: CoroutineScope, event: SnackBarEvent) = show(hostState, scope, event)

    fun showSnackBarEvent(hostState: SnackbarHostState, scope: CoroutineScope, event: SnackBarEvent) = show(hostState, scope, event)
}
