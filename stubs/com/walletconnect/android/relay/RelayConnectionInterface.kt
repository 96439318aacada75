// Stand-in: WalletConnect Core's relay connection (CoreClient.Relay); an in-memory socket flag, no network.
package com.walletconnect.android.relay

import com.walletconnect.android.Core
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface RelayConnectionInterface {
    /** Whether the dapp's socket to the relay is open. */
    val isConnectionAvailable: StateFlow<Boolean>

    fun connect(onErrorModel: (Core.Model.Error) -> Unit)

    fun disconnect(onErrorModel: (Core.Model.Error) -> Unit)
}

/** The in-memory relay: opening and closing only flip the socket flag. */
internal class InMemoryRelay : RelayConnectionInterface {
    private val available = MutableStateFlow(false)
    override val isConnectionAvailable: StateFlow<Boolean> = available

    override fun connect(onErrorModel: (Core.Model.Error) -> Unit) {
        available.value = true
    }

    override fun disconnect(onErrorModel: (Core.Model.Error) -> Unit) {
        available.value = false
    }
}
