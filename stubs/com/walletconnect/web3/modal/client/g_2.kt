// Stand-in: Web3Modal.setDelegate's connection-state collector: hands each state to the delegate.
package com.walletconnect.web3.modal.client

import kotlin.coroutines.Continuation

class g_2(private val delegate: Web3Modal.ModalDelegate, private val completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        delegate.onConnectionStateChange(state as Modal.Model.d_2)
    }
}
