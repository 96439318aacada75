/*
 * Bridges modal client callbacks into coroutine flows that the rest of the app can collect. Each
 * callback logs its argument, then launches a coroutine in the class's own scope, so the caller
 * never waits on collectors. Connection changes update a boolean state flow. Every other callback
 * except one onSessionEvent overload re-emits its model unchanged on a shared event flow.
 */
package app.walletconnect

import timber.log.Timber
import com.walletconnect.web3.modal.client.Modal
import com.walletconnect.web3.modal.client.Web3Modal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class DappDelegate(dispatcher: CoroutineDispatcher) : Web3Modal.ModalDelegate {
    /**
     * The SupervisorJob keeps one failed emit coroutine from cancelling the scope, so later
     * callbacks still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost, and late
     * collectors never see earlier events. With collectors present, the launched coroutine
     * suspends until every collector has received the event.
     */
    private val _events: MutableSharedFlow<Modal.Model> = MutableSharedFlow()
    val eventFlow = _events.asSharedFlow()

    /**
     * Starts as false until the first connection callback. StateFlow skips values equal to the
     * current one, so two true reports in a row reach collectors once.
     */
    private val _connectedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val connectedState = _connectedState.asStateFlow()
    override fun onConnectionStateChange(state: Modal.Model.d_2) {
        Timber.v("onConnectionStateChange $state")

        scope.launch {
            // Emitting to a StateFlow never suspends; it just replaces the current value with
            // state.a.
            _connectedState.emit(state.a)
        }
    }

    override fun onError(error: Modal.Model.f_2) {
        Timber.e(error.a, "DappDelegate OnError event")
        scope.launch {
            _events.emit(error)
        }
    }

    override fun onProposalExpired(proposal: Modal.Model.h_2) {
        Timber.v("onProposalExpired $proposal")
        scope.launch {
            _events.emit(proposal)
        }
    }

    override fun onRequestExpired(request: Modal.Model.i) {
        Timber.v("onRequestExpired $request")
        scope.launch {
            _events.emit(request)
        }
    }

    override fun onSessionApproved(approvedSession: Modal.Model.a_2) {
        Timber.v("onSessionApproved $approvedSession")
        scope.launch {
            _events.emit(approvedSession)
        }
    }

    override fun onSessionAuthenticateResponse(sessionUpdateResponse: Modal.Model.o_2) {
        Timber.v("onSessionAuthenticateResponse $sessionUpdateResponse")
        scope.launch {
            _events.emit(sessionUpdateResponse)
        }
    }

    override fun onSessionDelete(deletedSession: Modal.Model.e_2) {
        Timber.v("onSessionDelete $deletedSession")
        scope.launch {
            _events.emit(deletedSession)
        }
    }

    override fun onSessionEvent(sessionEvent: Modal.Model.g_2) {
        // Ignored; this overload is not forwarded to eventFlow.
    }

    override fun onSessionExtend(session: Modal.Model.n_2) {
        Timber.v("onSessionExtend $session")
        scope.launch {
            _events.emit(session)
        }
    }

    override fun onSessionRejected(rejectedSession: Modal.Model.m_2) {
        Timber.v("onSessionRejected $rejectedSession")
        scope.launch {
            _events.emit(rejectedSession)
        }
    }

    override fun onSessionRequestResponse(response: Modal.Model.q) {
        Timber.v("onSessionRequestResponse $response")
        scope.launch {
            _events.emit(response)
        }
    }

    override fun onSessionUpdate(updatedSession: Modal.Model.s_2) {
        Timber.v("onSessionUpdate $updatedSession")
        scope.launch {
            _events.emit(updatedSession)
        }
    }

    /**
     * Unlike the g_2 overload above, this one is forwarded to eventFlow.
     */
    override fun onSessionEvent(sessionEvent: Modal.Model.p_2) {
        Timber.v("onSessionEvent $sessionEvent")
        scope.launch {
            _events.emit(sessionEvent)
        }
    }
}
