package mailcompose

import androidx.compose.runtime.Composable
import app.composemail.ComposeEmailScreen
import app.composemail.ComposeEmailViewModel

/** The composer's screen as the activity shows it: back closes it, a sent mail completes it. */
@Composable
fun ComposeEmailRoute(
    closeActivityFn: () -> Unit,
    completeActivityFn: () -> Unit,
    viewModel: ComposeEmailViewModel,
) {
    ComposeEmailScreen(
        onBack = closeActivityFn,
        onSendComplete = completeActivityFn,
        viewModel = viewModel,
    )
}
