/*
 * Wraps a Web3Modal client, a CoreClient and a DappDelegate so that callers get suspend functions
 * for disconnecting, sending sign requests and awaiting connect and sign answers. Each request
 * method starts an SDK call and turns its callbacks into one WalletActionResult, and most methods
 * then report that result through the AnalyticsTracker. Answers to user prompts are not taken from
 * the request callbacks; getConnectResponse and getSignResponse read them from
 * modalState.eventFlow after the request has been made. Every wait is bounded by
 * ResponseTimeouts.DEFAULT except the callback waits in initEngine and sendDisconnectRequest, and
 * connection status is read from modalState.connectedState.
 */
package app.walletconnect

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.wallet2.WalletActionResult
import app.wallet2.WalletEntity
import wallet.data.WalletProvider
import com.walletconnect.android.CoreClient
import com.walletconnect.web3.modal.client.Modal
import com.walletconnect.web3.modal.client.Web3Modal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber
import wallet.data.WalletAction

/**
 * Handles direct interaction with the [Modal] SDK.
 */
class WalletConnectDataSource(
    internal val coreClient: CoreClient,
    private val brareFen: Web3Modal,
    internal val modalState: DappDelegate,
    private val eventEmitter: AnalyticsTracker,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * A getter with no backing field, so each read goes to modalState.connectedState and sees its
     * current value.
     */
    val connectionState: StateFlow<Boolean> get() = modalState.connectedState

    /**
     * Disconnects the current session on [dispatcher].
     */
    suspend fun disconnect() = withContext(dispatcher) {
        // The call is wrapped in withContext only to run on dispatcher; the callbacks resume
        // nothing, so the method does not wait for them, and an error is only logged.
        brareFen.disconnect(
            onSuccess = {},
            onError = {
                Timber.e("[disconnect] ${it.message}")
            },
        )
    }

    /**
     * Disconnects the WebSocket connection.
     */
    suspend fun disconnectSocket() {
        // A StateFlow always holds a value, so this reads the current status without suspending.
        val shouldDisconnect = connectionState.value
        Timber.v("[disconnectSocket] shouldDisconnect: $shouldDisconnect")

        // When already disconnected, the relay is left alone and the method returns at once.
        if (!shouldDisconnect) {
            Timber.v("[disconnectSocket] disconnected")
            return
        }

        Timber.v("[disconnectSocket] beginning disconnect")
        // The lambda passed here only logs; whether the disconnect took effect is decided by
        // watching connectionState below.
        coreClient.Relay.disconnect {
            Timber.e("[disconnectSocket] There was an error disconnecting from the socket with WalletConnect")
        }

        // check throws IllegalStateException with this message when waitForConnectionState returns
        // false, meaning the state did not turn false within the timeout.
        check(waitForConnectionState(expected = false)) {
            "[disconnectSocket] Failed to disconnect socket connection"
        }
        Timber.v("[disconnectSocket] disconnected")
    }

    /**
     * Calls [Web3Modal.disconnect] and resumes once either callback fires or the call fails.
     */
    suspend fun initEngine() {
        // suspendCoroutine has no timeout and cannot be cancelled, so this stays suspended until
        // the success callback, the error callback or the onFailure branch resumes it.
        suspendCoroutine<Unit> { continuation ->
            runCatching {
                // The callbacks use resume() instead of resumeWithException(), so a failure never
                // propagates to the caller.
                brareFen.disconnect(
                    {
                        continuation.resume(Unit)
                    },
                    {
                        continuation.resume(Unit)
                    },
                )
            }.onFailure {
                // Covers an exception thrown by disconnect itself, so the caller resumes instead
                // of hanging.
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Sends a disconnect request through [Web3Modal] and tracks the result.
     *
     * @return always [WalletActionResult.SuccessResult], whether or not the request could be sent.
     */
    suspend fun sendDisconnectRequest(walletEntity: WalletEntity): WalletActionResult {
        Timber.v("[sendDisconnect] Preparing request")

        // As in initEngine, both callbacks and a thrown exception resume with Unit, so only the
        // log shows which path was taken.
        suspendCoroutine<Unit> { continuation ->
            runCatching {
                brareFen.disconnect(
                    onSuccess = {
                        Timber.v("[sendDisconnect] Request sent successfully")
                        continuation.resume(Unit)
                    },
                    onError = { error ->
                        Timber.e(error, "[sendDisconnect] Request sending failed")
                        continuation.resume(Unit)
                    },
                )
            }.onFailure {
                Timber.e(it, "[sendDisconnect] Failure sending the disconnect request")
                continuation.resume(Unit)
            }
        }

        // The result is built after the wait and does not depend on how the disconnect went, so
        // analytics always records success for this action.
        val result = WalletActionResult.SuccessResult(null)

        eventEmitter.track(
            AnalyticsEvent.WcConnectAction(
                action = WalletAction.Disconnect,
                provider = walletEntity.walletProvider,
                result = result,
            ),
        )

        return result
    }

    /**
     * Sends a personal_sign request carrying [payload] to the connected wallet.
     *
     * @return [WalletActionResult.SuccessResult] if the request was sent, [WalletActionResult.TimeoutResult]
     * if no callback arrived in time, otherwise the result derived from the error.
     */
    suspend fun sendSignRequest(walletEntity: WalletEntity, payload: String): WalletActionResult {
        // Ensure we only ever resume the suspending coroutine once, regardless of how the success or error
        // callbacks are executed
        val resumed = AtomicBoolean(false)

        // On timeout withTimeoutOrNull cancels the inner coroutine and yields null, which the
        // elvis operator turns into TimeoutResult.
        val result = withTimeoutOrNull(ResponseTimeouts.DEFAULT) {
            // A cancellable continuation lets the timeout abort the wait. If a callback arrives
            // after cancellation, the flag is still false, but kotlinx ignores resume on a
            // cancelled continuation.
            suspendCancellableCoroutine<WalletActionResult> { continuation ->
                val request = Ma.a_2("personal_sign", payload)

                // A successful send only means the request was delivered; the signature itself is
                // awaited separately in getSignResponse.
                brareFen.request(
                    request = request,
                    onSuccess = { sentRequest ->
                        Timber.v("[sendSignRequest] onSuccess - Request sent successfully: $sentRequest")
                        if (resumed.compareAndSet(false, true)) {
                            continuation.resume(WalletActionResult.SuccessResult(null))
                        } else {
                            Timber.w("[sendSignRequest] onSuccess - Request already resumed")
                        }
                    },
                    onError = { error ->
                        Timber.e(error, "[sendSignRequest] onError - Request sending failed")
                        val sdkException = if (error is Ra.d_2) {
                            // An error of type Ra.d_2 maps to SessionDeletedResult; any other
                            // error maps to ErrorResult.
                            WalletActionResult.SessionDeletedResult
                        } else {
                            WalletActionResult.ErrorResult
                        }
                        if (resumed.compareAndSet(false, true)) {
                            continuation.resume(sdkException)
                        } else {
                            Timber.w("[sendSignRequest] onError - Request already resumed")
                        }
                    },
                )
            }
        } ?: WalletActionResult.TimeoutResult

        // Timeouts are tracked as well, with the provider taken from the walletEntity passed in.
        eventEmitter.track(
            AnalyticsEvent.WcConnectAction(
                action = WalletAction.SignRequest,
                provider = walletEntity.walletProvider,
                result = result,
            ),
        )

        return result
    }

    /**
     * Waits for the response _after_ a connection flow was requested from the user.
     * Parses the response to determine the user's choice and account details.
     */
    suspend fun getConnectResponse(): WalletActionResult {
        // Callers are expected to have started the connection prompt already, since only events
        // emitted from now on can be matched.
        Timber.v("[getConnectResponse] Waiting for response")
        val result: WalletActionResult =
            withTimeoutOrNull(ResponseTimeouts.DEFAULT) {
                // firstOrNull stops collecting at the first event of type a_2 or m_2, so later
                // events are ignored. If the flow completes with no match, the result is null and
                // falls through to TimeoutResult.
                modalState.eventFlow
                    .filter { it is Modal.Model.a_2 || it is Modal.Model.m_2 }
                    .map { state ->
                        when (state) {
                            is Modal.Model.a_2 -> {
                                // For a_3, walletAddress joins b, a and c with colons; for example
                                // b = "x", a = "1" and c = "y" give "x:1:y", with topic left empty
                                // and the provider set to OTHER.
                                val walletData =
                                    when (state) {
                                        is Modal.Model.a_2.a_3 ->
                                            WalletEntity(
                                                walletProvider = WalletProvider.OTHER,
                                                topic = "",
                                                walletAddress = "${state.b}:${state.a}:${state.c}",
                                                parentChain = state.b,
                                                chainId = state.a,
                                                account = state.c,
                                            )
                                        is Modal.Model.a_2.b_2 -> {
                                            // first() throws NoSuchElementException if d is empty.
                                            val sessionTopic = state.d.first()
                                            // Destructuring needs at least three colon-separated
                                            // parts; "x:1:y" gives namespace "x", reference "1"
                                            // and address "y". Parts after the third are dropped
                                            // here but stay in walletAddress.
                                            val (namespace, reference, address) = sessionTopic.split(":")
                                            // When state.b is null, the provider name and deep
                                            // link fall back to empty strings.
                                            WalletEntity(
                                                walletProvider = WalletProvider(
                                                    name = state.b?.name ?: "",
                                                    deepLink = state.b?.redirect ?: "",
                                                ),
                                                topic = state.a,
                                                walletAddress = sessionTopic,
                                                parentChain = namespace,
                                                chainId = reference,
                                                account = address,
                                            )
                                        }
                                    }
                                WalletActionResult.ConnectedResult(walletData)
                            }
                            is Modal.Model.m_2 -> {
                                // An m_2 event ends the wait as a rejection with no wallet data.
                                WalletActionResult.RejectedResult
                            }
                            else -> {
                                error("Unexpected state encountered while waiting for connection response: $state")
                            }
                        }
                    }
                    .firstOrNull()
            } ?: WalletActionResult.TimeoutResult

        Timber.v("[getConnectResponse] result determined $result")

        // Only ConnectedResult carries a wallet, so rejected and timed-out attempts are tracked
        // with a null provider.
        val walletProvider = (result as? WalletActionResult.ConnectedResult)?.wallet?.walletProvider
        Timber.v("[getConnectResponse] provider determined $result")

        eventEmitter.track(
            AnalyticsEvent.WcConnectAction(
                action = WalletAction.Connect,
                provider = walletProvider,
                result = result,
            ),
        )

        return result
    }

    /**
     * Waits for the response _after_ a signing flow was requested from the user.
     * Parses the response to determine the user's choice.
     */
    suspend fun getSignResponse(walletEntity: WalletEntity): WalletActionResult {
        Timber.v("[getSignResponse] Waiting for response")
        val result: WalletActionResult =
            withTimeoutOrNull(ResponseTimeouts.DEFAULT) {
                // Waits for the first event of type q or e_2; an e_2 event ends the wait as a
                // deleted session even when no sign response has arrived.
                modalState.eventFlow
                    .filter { it is Modal.Model.q || it is Modal.Model.e_2 }
                    .map { state ->
                        when (state) {
                            is Modal.Model.e_2 -> {
                                WalletActionResult.SessionDeletedResult
                            }
                            is Modal.Model.q -> {
                                // The outcome depends on the type of state.d: b_2 gives success
                                // and a_2 is judged by its code. For example, code 5002 gives
                                // RejectedResult and 4001 gives ErrorResult.
                                when (val response = state.d) {
                                    is Modal.Model.j_2.b_2 -> {
                                        // The value of response.b is returned to the caller as the
                                        // signature inside SuccessResult.
                                        val signature = response.b
                                        WalletActionResult.SuccessResult(signature)
                                    }
                                    is Modal.Model.j_2.a_2 -> {
                                        val message = "JsonRpcError encountered while waiting for signing result. " +
                                            "ResultCode: ${response.b}: ResultMessage: ${response.c}"
                                        Timber.w(message)
                                        // Codes 5000 to 5003 are treated as a rejection, any other code as an error.
                                        if (response.b in 5000..5003) WalletActionResult.RejectedResult else WalletActionResult.ErrorResult
                                    }
                                    else -> {
                                        WalletActionResult.ErrorResult
                                    }
                                }
                            }
                            else -> {
                                error("Unexpected state encountered while waiting for signing result: $state")
                            }
                        }
                    }
                    .firstOrNull()
            } ?: WalletActionResult.TimeoutResult

        // The event is tracked before the result is logged and returned, with the provider taken
        // from the walletEntity argument.
        eventEmitter.track(
            AnalyticsEvent.WcConnectAction(
                action = WalletAction.Sign,
                provider = walletEntity.walletProvider,
                result = result,
            ),
        )

        Timber.v("[getSignResponse] signing result determined $result")

        return result
    }

    /**
     * Waits until [connectionState] emits [expected]: true once it does, false if nothing matching
     * arrives before the timeout.
     */
    internal suspend fun waitForConnectionState(expected: Boolean): Boolean {
        // A StateFlow replays its current value to each new collector, so this returns true at
        // once when the state already equals expected. Because a StateFlow never completes, a
        // mismatch can only end in the timeout, whose null becomes false.
        return withTimeoutOrNull(ResponseTimeouts.DEFAULT) {
            connectionState
                .filter { it == expected }
                .firstOrNull() != null
        } ?: false
    }
}
