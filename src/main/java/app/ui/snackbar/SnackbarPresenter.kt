package app.ui.snackbar

import androidx.compose.material3.SnackbarHostState
import app.mail2.SnackbarMessageShower
import app.mailbox.SnackBarEvent
import kotlinx.coroutines.CoroutineScope

/** Shows the event in the host state (SnackbarMessageShower). */
fun SnackbarPresenter(hostState: SnackbarHostState, scope: CoroutineScope, event: SnackBarEvent) =
    SnackbarMessageShower.show(hostState, scope, event)
