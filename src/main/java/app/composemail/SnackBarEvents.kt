package app.composemail

import androidx.compose.material3.SnackbarDuration
import app.mailbox.SnackBarEvent

/**
 * The snackbar event in the composer's terms: [message] with an optional [action] label and
 * [onAction]; the shower picks the duration from whether there is an action.
 */
internal fun SnackBarEvent(
    message: String,
    action: String?,
    onAction: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") duration: SnackbarDuration?,
): SnackBarEvent = SnackBarEvent(title = message, dismissAction = null, actionTitle = action, action = onAction)
