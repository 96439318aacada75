/*
 * Builds a coroutine block that turns pending drawer events from the view model's state into snack
 * bars, one event per run. The block reads the state holder, picks a message for known event kinds
 * and then writes the reduced event list back through the view model's mutable state. Nothing in
 * the block loops or suspends, so events after the first wait for the block to run again.
 */
package app.mail.ui

import android.content.Context
import androidx.compose.runtime.State
import app.home.DrawerEvent
import app.home.DrawerUiState
import app.home.NavDrawerViewModel
import app.mailbox.SnackBarEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Shows a snack bar for the first pending drawer event and then drops that event from the state. */
internal fun drawerEventHandler(
    showSnackBar: (SnackBarEvent) -> Unit,
    context: Context,
    viewModel: NavDrawerViewModel,
    uiState: State<DrawerUiState>
): suspend CoroutineScope.() -> Unit = {
    if (uiState.value.events.isNotEmpty()) {
        val event = uiState.value.events.first()
        // Both known kinds show a string loaded by resource id; any other event kind shows nothing
        // but is still removed below.
        if (event == DrawerEvent.FolderCreated) {
            showSnackBar(SnackBarEvent(context.getString(2131951876), null, null, null))
        } else if (event == DrawerEvent.FolderError) {
            showSnackBar(SnackBarEvent(context.getString(2131951917), null, null, null))
        }
        // update applies the copy against the current value, so events added meanwhile are kept;
        // filtering by id drops every entry sharing the handled event's id.
        viewModel.mutableState.update { current ->
            current.copy(events = current.events.filter { it.id != event.id })
        }
    }
}
