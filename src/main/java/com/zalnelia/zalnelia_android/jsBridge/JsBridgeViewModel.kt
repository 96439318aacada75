package com.zalnelia.zalnelia_android.jsBridge

import androidx.lifecycle.ViewModel
import app.auth.AuthRepositoryApi
import app.account3.AccountRepository
import wallet.data.WalletRepository
import app.util3.TextCodecKt
import app.crypto.JsBridgeState
import app.crypto.JsBridgeEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class JsBridgeViewModel(
    @Suppress("unused") private val authRepo: AuthRepositoryApi,
    @Suppress("unused") private val accountRepo: AccountRepository,
    @Suppress("unused") private val walletRepo: WalletRepository,
    @Suppress("unused") private val config: TextCodecKt,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(JsBridgeState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * Starts with no pending events.
     */
    private val mutablePending = MutableStateFlow(JsBridgeEvents(emptyList()))
    val pending = mutablePending.asStateFlow()

    /**
     * Removes every pending event with the same requestId, not just this instance; if nothing
     * matches, the list is unchanged.
     */
    fun dismissEvent(event: BridgeMessage) {
        mutablePending.update { flow ->
            flow.copy(
                events = flow.events.filter { it.requestId != event.requestId }
            )
        }
    }

}
