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
    internal val authRepo: AuthRepositoryApi,
    internal val accountRepo: AccountRepository,
    internal val walletRepo: WalletRepository,
    private val config: TextCodecKt,
) : ViewModel() {
    internal val mutableUiState = MutableStateFlow(JsBridgeState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * Starts with no pending events.
     */
    internal val mutablePending = MutableStateFlow(JsBridgeEvents(emptyList()))
    val pending = mutablePending.asStateFlow()

    /** The handlers' name for the pending queue, which they append to with compareAndSetEvents. */
    internal val mutableEventState get() = mutablePending

    /** Turns the user's e-mail or platform id into share-key text, at sign-up and at recovery alike. */
    internal val textEncoder get() = config
    internal val userDataHasher get() = config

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
