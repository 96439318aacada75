/*
 * Mirrors the repository's account flow into a read-only state flow. Each emission replaces the
 * whole state with a fresh AvatarDialogState. Collection runs in viewModelScope and ends when the
 * view model is cleared. Theme toggling is passed through to the navigator.
 */
package account.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation.AppNavigator as Navigator

class AvatarDialogViewModel(
    private val navigator: Navigator,
    accountRepo: AccountRepository
) : ViewModel() {
    /**
     * The account starts as null and stays that way until accountFlow emits for the first time.
     */
    private val state = MutableStateFlow(AvatarDialogState())
    val uiState: StateFlow<AvatarDialogState> = state.asStateFlow()

    init {
        accountRepo.accountFlow.onEach {
            state.value = AvatarDialogState(account = it)
        }.launchIn(viewModelScope)
    }

    /** Switches the app between its light and dark theme. */
    fun toggleThemePreference() {
        navigator.toggle()
    }
}
