/*
 * Wraps a snackbar host bound to the given state in a composable lambda that can be passed as a
 * slot.
 */
package app.mail.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal fun drawerSnackbarHost(hostState: SnackbarHostState): @Composable () -> Unit = {
    SnackbarHost(hostState)
}
