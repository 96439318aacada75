// Stand-in: Web3Modal (the WalletConnect modal client): connects to, requests from and disconnects the in-memory stand-in wallet.
package com.walletconnect.web3.modal.client

import com.walletconnect.web3.modal.engine.Web3ModalEngine

object Web3Modal {
    /** The chains the modal offers; the app sets them at start. */
    var b: List<Modal.Model.b_2> = emptyList()

    /** [b] under its public name. */
    val chains: List<Modal.Model.b_2> get() = b

    /** The chain the user picked in the modal; none until a session picks one. */
    var selectedChain: Modal.Model.b_2? = null

    /** The modal's engine. */
    val d: Web3ModalEngine = Web3ModalEngine()

    /** Called by WalletActivity in onCreate and finish: the modal opens afresh or closes, and a connection proposal not yet delivered is withdrawn. */
    fun b() = d.withdrawProposal()

    /**
     * Ends the active session, if any; the modal is then open for a new connection: the
     * stand-in wallet is asked to connect, and its answer comes as a delegate event once the
     * dapp's socket has closed (the user is in the wallet app) and is open again.
     */
    fun disconnect(onSuccess: () -> Unit, onError: (Throwable) -> Unit) = d.disconnect(onSuccess, onError)

    /** Sends [request] to the wallet of the active session; the answer comes as a SessionRequestResponse event, as for a connection. */
    fun request(request: Ma.a_2, onSuccess: (Modal.Model.r_2) -> Unit, onError: (Throwable) -> Unit) =
        d.request(request, onSuccess, onError)

    interface ModalDelegate {
        fun onSessionApproved(approvedSession: Modal.Model.a_2)
        fun onSessionRejected(rejectedSession: Modal.Model.m_2)
        fun onSessionUpdate(updatedSession: Modal.Model.s_2)
        fun onSessionEvent(sessionEvent: Modal.Model.g_2)
        fun onSessionEvent(sessionEvent: Modal.Model.p_2)
        fun onSessionExtend(session: Modal.Model.n_2)
        fun onSessionDelete(deletedSession: Modal.Model.e_2)
        fun onSessionRequestResponse(response: Modal.Model.q)
        fun onSessionAuthenticateResponse(sessionUpdateResponse: Modal.Model.o_2)
        fun onProposalExpired(proposal: Modal.Model.h_2)
        fun onRequestExpired(request: Modal.Model.i)
        fun onConnectionStateChange(state: Modal.Model.d_2)
        fun onError(error: Modal.Model.f_2)
    }
}
