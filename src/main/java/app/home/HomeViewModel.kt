/*
 * Turns each non-null ActionRequired emitted by the app state repository into a HomeEvent and
 * appends it to the home state, which the UI reads through the read-only uiState. Collection
 * starts in init and runs in viewModelScope, so it ends when the view model is cleared. Events
 * only accumulate here, and nothing in this class removes them.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.AppStateRepository
import app.state2.ActionRequired
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

class HomeViewModel(
    appState: AppStateRepository,
) : ViewModel() {
    internal val state = MutableStateFlow(HomeUiState())
    val uiState = state.asStateFlow()

    init {
        // Null emissions are skipped, so they neither add nor clear events.
        appState.state.onEach { actionRequired ->
            actionRequired?.let {
                Timber.i("Adding new Action Required event: $it")

                // Push permission requests get their own event type, while every other requirement
                // is wrapped as it is.
                val event = if (actionRequired is ActionRequired.PushNotificationPermission) {
                    HomeEvent.RequestingPushNotificationPermissionEvent
                } else {
                    HomeEvent.ActionRequiredEvent(it)
                }

                // update applies the copy atomically, so an append is not lost if state is written
                // concurrently, for example through the internal state field.
                state.update { current ->
                    current.copy(
                        events = current.events + event
                    )
                }
            }
        }.launchIn(viewModelScope)
    }
}
