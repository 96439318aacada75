// Stand-in: Web3Modal.setDelegate's event collector: hands each modal event to the matching delegate callback.
package com.walletconnect.web3.modal.client

import kotlin.coroutines.Continuation

class h_2(private val delegate: Web3Modal.ModalDelegate, private val completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        when (event) {
            is Modal.Model.a_2 -> delegate.onSessionApproved(event)
            is Modal.Model.m_2 -> delegate.onSessionRejected(event)
            is Modal.Model.s_2 -> delegate.onSessionUpdate(event)
            is Modal.Model.g_2 -> delegate.onSessionEvent(event)
            is Modal.Model.p_2 -> delegate.onSessionEvent(event)
            is Modal.Model.e_2 -> delegate.onSessionDelete(event)
            is Modal.Model.n_2 -> delegate.onSessionExtend(event)
            is Modal.Model.q -> delegate.onSessionRequestResponse(event)
            is Modal.Model.h_2 -> delegate.onProposalExpired(event)
            is Modal.Model.i -> delegate.onRequestExpired(event)
            is Modal.Model.o_2 -> delegate.onSessionAuthenticateResponse(event)
            is Modal.Model.d_2 -> delegate.onConnectionStateChange(event)
            is Modal.Model.f_2 -> delegate.onError(event)
            else -> Unit
        }
    }
}
