/*
 * Builds the top app bar for the compose screen. It has a title, a navigation button that calls
 * onBack, and two action buttons that call toggleAttachmentsSheet and then onSend. All of them
 * take their content from ComposeSingletons.
 */
package app.email.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailTopBar(
    onBack: () -> Unit,
    onSend: () -> Unit,
    toggleAttachmentsSheet: () -> Unit
) {
    // Only the navigation callback is wrapped and remembered. The action buttons get the caller's
    // lambdas directly, so their identity follows whatever the caller passes in.
    TopAppBar(
        title = ComposeSingletons.topBarTitle, // Use centralized instance
        navigationIcon = {
            IconButton(
                onClick = remember(onBack) { ClickCallback(onBack) },
                content = ComposeSingletons.attachIcon // Use centralized instance
            )
        },
        actions = {
            IconButton(
                onClick = toggleAttachmentsSheet,
                content = ComposeSingletons.sendIcon
            )
            IconButton(
                onClick = onSend,
                content = ComposeSingletons.closeIcon
            )
        }
    )
}
