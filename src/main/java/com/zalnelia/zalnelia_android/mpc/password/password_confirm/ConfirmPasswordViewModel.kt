/*
 * Holds the password-confirm screen state and marks the password incorrect whenever the app event
 * manager reports DecryptionFailed. Collection starts in init and lasts as long as viewModelScope;
 * all other events are ignored.
 */
package com.zalnelia.zalnelia_android.mpc.password.password_confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state2.AppEvent
import app.state.AppEventManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mpc.passwordconfirm.PasswordConfirmState
import app.mpc.passwordconfirm.PasswordMatchStatus

class ConfirmPasswordViewModel(
    eventManager: AppEventManager
) : ViewModel() {

    // Also updated directly by ConfirmPasswordFragment
    val _uiState = MutableStateFlow(PasswordConfirmState())
    /**
     * Read-only view collected by the fragment and screen; writes go through _uiState.
     */
    val uiState: StateFlow<PasswordConfirmState> = _uiState.asStateFlow()

    /** The screen's name for [_uiState]. */
    val state: MutableStateFlow<PasswordConfirmState> get() = _uiState

    init {
        viewModelScope.launch {
            eventManager.events.collect { event ->
                when (event) {
                    is AppEvent.DecryptionFailed -> {
                        // Only passwordMatchStatus changes; pending events, mpcAction and password
                        // are left as they were.
                        _uiState.update { currentState ->
                            currentState.copy(
                                passwordMatchStatus = PasswordMatchStatus.PASSWORD_INCORRECT
                            )
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
