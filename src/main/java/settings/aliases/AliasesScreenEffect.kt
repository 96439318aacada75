/*
 * Turns queued alias events into snackbar messages, one per pass. Each pass shows the first
 * event's string through showMessage, then has the view model consume it, which changes the events
 * value and restarts the keyed effect for the next event.
 */
package settings.aliases

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.R
import app.mailbox.SnackBarEvent
import settings.aliases.AliasesViewModel.AliasEvent.AliasDisabledSuccessfully
import settings.aliases.AliasesViewModel.AliasEvent.AliasEnabledSuccessfully
import settings.aliases.AliasesViewModel.AliasEvent.AnotherAliasIsSelected
import settings.aliases.AliasesViewModel.AliasEvent.GenericFailure

@Composable
fun AliasesScreenEffect(
    showMessage: (event: SnackBarEvent) -> Unit,
    context: Context,
    viewModel: AliasesViewModel,
    aliasState: State<AliasesState>,
) {
    // Keyed on the events value, so the effect reruns whenever an event is added or consumed; an
    // empty queue makes it do nothing.
    LaunchedEffect(aliasState.value.events) {
        if (aliasState.value.events.isNotEmpty()) {
            val nextError = aliasState.value.events.first()
            when (nextError) {
                GenericFailure -> {
                    showMessage(SnackBarEvent(context.getString(R.string.string_data_save_failed), null, null, null))
                }

                AnotherAliasIsSelected -> {
                    showMessage(SnackBarEvent(context.getString(R.string.message_ip_management_disable_alias_first), null, null, null))
                }

                AliasEnabledSuccessfully -> {
                    showMessage(SnackBarEvent(context.getString(R.string.ip_feedback_success), null, null, null))
                }

                AliasDisabledSuccessfully -> {
                    showMessage(SnackBarEvent(context.getString(R.string.ip_feedback_success_reset), null, null, null))
                }
            }
            // Must follow showMessage: removing the event is what starts the next pass, so without
            // it the queue would never drain.
            viewModel.consumeEvent(nextError)
        }
    }
}
