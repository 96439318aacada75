// Stand-in: WalletConnect Core's relay connection (CoreClient.Relay); an in-memory socket flag, no network.
package com.walletconnect.android.relay

import com.walletconnect.android.Core
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface RelayConnectionInterface {
    /** Whether the dapp's socket to the relay is open. */
    val isConnectionAvailable: StateFlow<Boolean>

    fun connect(onErrorModel: (Core.Model.Error) -> Unit)

    fun disconnect(onErrorModel: (Core.Model.Error) -> Unit)
}

/** The in-memory relay: opening and closing flip the socket flag and tell the listeners at once. */
internal class InMemoryRelay : RelayConnectionInterface {
    private val available = MutableStateFlow(false)
    override val isConnectionAvailable: StateFlow<Boolean> = available

    /** Told of every open (true) and close (false), in order. */
    val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    override fun connect(onErrorModel: (Core.Model.Error) -> Unit) = set(true)

    override fun disconnect(onErrorModel: (Core.Model.Error) -> Unit) = set(false)

    private fun set(open: Boolean) {
        available.value = open
        listeners.forEach { it(open) }
    }
}
