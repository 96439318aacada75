/*
 * Keeps the set-password screen state in a public MutableStateFlow, exposed read-only as state,
 * and starts ObservePasswordCoroutine in viewModelScope at creation, so it runs until the view
 * model is cleared.
 */
package com.zalnelia.zalnelia_android.mpc.password.password_set

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import password.set.ui.ObservePasswordCoroutine
import password.set.ui.PasswordSetState

class SetPasswordViewModel : ViewModel() {

    val mutableState = MutableStateFlow(PasswordSetState())

    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            ObservePasswordCoroutine(viewModel = this@SetPasswordViewModel).run()
        }
    }

}
