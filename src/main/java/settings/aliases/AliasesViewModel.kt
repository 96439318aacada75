/*
 * Holds the alias screen state and runs alias selection and deselection through the settings
 * repository. Alias lists and the selected alias mirror the repository's aliasState flow, while
 * each action sets isLoading and queues one-shot events that the screen later removes through
 * consumeEvent.
 */
package settings.aliases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.AliasEntity
import app.util2.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import settings.privacy.domain.SettingsRepository
import settings.privacy.domain.deselectAlias
import settings.privacy.domain.selectAlias

class AliasesViewModel(private val repository: SettingsRepository) : ViewModel() {


    sealed class AliasEvent {
        val token = UUID.randomUUID().toString()

        data object AliasEnabledSuccessfully : AliasEvent()
        data object AliasDisabledSuccessfully : AliasEvent()
        data object AnotherAliasIsSelected : AliasEvent()
        data object GenericFailure : AliasEvent()
    }

    /**
     * Set while a select call is suspended in the repository, so a second select started before
     * selectedAlias is filled in is rejected.
     */
    private var isSelecting = false

    private val state = MutableStateFlow(AliasesState())
    val stateFlow = state.asStateFlow()

    init {
        // Copies only the four alias fields from each repository emission, leaving isLoading and
        // events as the actions set them; collection lasts as long as viewModelScope.
        repository.aliasState
            .onEach { aliasState ->
                state.update { state ->
                    state.copy(
                        selectedAlias = aliasState.selectedAlias,
                        ensAliases = aliasState.ensAliases,
                        udAliases = aliasState.udAliases,
                        freeNameAliases = aliasState.freeNameAliases
                    )
                }
            }.launchIn(viewModelScope)
    }

    fun deselectAlias(alias: AliasEntity) {
        viewModelScope.launch {
            // Loading is raised before the try so that the finally block resets it on both success
            // and failure.
            state.update { s -> s.copy(isLoading = true) }
            try {
                repository.deselectAlias(alias)
                state.update { s ->
                    s.copy(
                        selectedAlias = null,
                        events = s.events + AliasEvent.AliasDisabledSuccessfully
                    )
                }
            } catch (e: Exception) {
                Logger2.instance.e(e, "Something went wrong deselecting alias")
                state.update { s -> s.copy(events = s.events + AliasEvent.GenericFailure) }
            } finally {
                state.update { s -> s.copy(isLoading = false) }
            }
        }
    }

    fun selectAlias(alias: AliasEntity) {
        viewModelScope.launch {
            try {
                // Rejects the request when an alias is already selected or another select is in
                // flight; for example, two quick taps make the second one queue
                // AnotherAliasIsSelected.
                if (stateFlow.value.selectedAlias != null || isSelecting) {
                    state.update { s ->
                        s.copy(events = s.events + AliasEvent.AnotherAliasIsSelected)
                    }
                    return@launch
                }
                isSelecting = true
                state.update { s -> s.copy(isLoading = true) }
                repository.selectAlias(alias)
                isSelecting = false
                state.update { s ->
                    s.copy(
                        selectedAlias = alias,
                        events = s.events + AliasEvent.AliasEnabledSuccessfully
                    )
                }
            } catch (e: Exception) {
                Logger2.instance.e(e, "Something went wrong setting alias")
                // Cleared here too, since otherwise a failed repository call would make every
                // later select be rejected.
                isSelecting = false
                state.update { s -> s.copy(events = s.events + AliasEvent.GenericFailure) }
            } finally {
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    // Drops a handled event from the pending events.
    fun consumeEvent(event: AliasEvent) {
        // Each event kind is a singleton data object, so removal matches by kind and not by which
        // action queued the event.
        state.update { s ->
            s.copy(events = s.events - event)
        }
    }
}
