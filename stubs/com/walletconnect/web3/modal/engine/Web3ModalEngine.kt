// Stand-in: Web3Modal's engine: the one in-memory session with the stand-in wallet, and the wallet's answers.
package com.walletconnect.web3.modal.engine

import Qa.c_2
import com.walletconnect.android.CoreClient
import com.walletconnect.android.internal.common.model.Namespace
import com.walletconnect.android.internal.common.scope
import com.walletconnect.android.relay.InMemoryRelay
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Modal
import com.walletconnect.web3.modal.client.Web3Modal
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.web3j.crypto.Credentials
import org.web3j.utils.Numeric

/**
 * The user answers a proposal or a request in the wallet app, so only while the dapp is in the
 * background with its socket closed; the answer reaches the dapp once its socket is open again
 * (StandInWallet.delayMillis later, as through the relay).
 */
class Web3ModalEngine internal constructor() {
    /** The Coinbase wallet client; the stand-in offers no Coinbase wallet. */
    var o: CoinbaseClient? = null

    private var topic: String? = null
    private var credentials: Credentials? = null
    private var chainId: String = "eip155:1"
    private val requestIds = AtomicLong(System.currentTimeMillis() * 1000)

    /** Answers still to reach the dapp; each waits for the socket to have closed, then to be open. */
    private val pending = mutableListOf<Pending>()

    private class Pending(var answered: Boolean, val proposal: Boolean, val deliver: () -> Unit)

    init {
        (CoreClient.Relay as InMemoryRelay).listeners += ::onSocket
    }

    internal fun disconnect(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val current = synchronized(this) { topic.also { topic = null; credentials = null } }
        if (current != null) SignClient.b.delete(current)
        // the modal is open for a new connection: a wallet that has just dropped its session answers it too
        propose()
        onSuccess()
    }

    internal fun request(request: Ma.a_2, onSuccess: (Modal.Model.r_2) -> Unit, onError: (Throwable) -> Unit) {
        val (topic, credentials, chainId) = synchronized(this) { Triple(topic, credentials, chainId) }
        if (topic == null || credentials == null || SignClient.getActiveSessionByTopic(topic) == null) {
            onError(Ra.d_2())
            return
        }
        val id = requestIds.incrementAndGet()
        onSuccess(Modal.Model.r_2(id, topic, request.a, request.b, chainId))
        enqueue(proposal = false) {
            val response = StandInWallet.answer(credentials, id, request.a, request.b) ?: return@enqueue
            c_2.emit(Modal.Model.q(topic, chainId, request.a, response))
        }
    }

    /** The modal closed (or opens afresh): a proposal not yet delivered goes. */
    internal fun withdrawProposal() {
        synchronized(pending) { pending.removeAll { it.proposal } }
    }

    /** A new connection: the wallet the settings name approves it, rejects it, or (none set) never answers. */
    private fun propose() {
        val pairingTopic = randomTopic()
        enqueue(proposal = true) {
            if (StandInWallet.rejects()) {
                c_2.emit(Modal.Model.m_2(pairingTopic, "User rejected."))
                return@enqueue
            }
            val credentials = StandInWallet.credentials() ?: return@enqueue
            approve(pairingTopic, credentials)
        }
    }

    private fun approve(pairingTopic: String, credentials: Credentials) {
        val chain = Web3Modal.b.firstOrNull()
        val chainId = chain?.k ?: "eip155:1"
        val namespace = Namespace.Session(
            chains = listOf(chainId),
            accounts = listOf("$chainId:${credentials.address}"),
            methods = chain?.d ?: listOf("personal_sign"),
            events = chain?.f ?: emptyList(),
        )
        val session = Sign.Model.Session(
            pairingTopic = pairingTopic,
            topic = randomTopic(),
            expiry = System.currentTimeMillis() / 1000 + SESSION_SECONDS,
            namespaces = mapOf("eip155" to namespace),
            metaData = StandInWallet.metaData,
        )
        SignClient.b.settle(session)
        synchronized(this) {
            topic = session.topic
            this.credentials = credentials
            this.chainId = chainId
        }
        c_2.emit(
            Modal.Model.a_2.b_2(
                a = session.topic,
                b = session.metaData,
                c = mapOf("eip155" to Modal.Model.k_2.b_2(namespace.chains, namespace.accounts, namespace.methods, namespace.events)),
                d = namespace.accounts,
            ),
        )
    }

    /** A new proposal replaces one not yet answered (the modal shows one pairing at a time). */
    private fun enqueue(proposal: Boolean, deliver: () -> Unit) {
        synchronized(pending) {
            if (proposal) pending.removeAll { it.proposal }
            pending += Pending(answered = !CoreClient.Relay.isConnectionAvailable.value, proposal, deliver)
        }
    }

    private fun onSocket(open: Boolean) {
        val due = synchronized(pending) {
            if (!open) {
                pending.forEach { it.answered = true }
                emptyList()
            } else {
                pending.filter { it.answered }.also { pending.removeAll(it) }
            }
        }
        due.forEach { item ->
            scope.launch {
                delay(StandInWallet.delayMillis())
                item.deliver()
            }
        }
    }

    private fun randomTopic(): String = Numeric.toHexStringNoPrefix(ByteArray(32).also { SecureRandom().nextBytes(it) })

    private companion object {
        const val SESSION_SECONDS = 7L * 24 * 60 * 60
    }
}
