// Stand-in: Web3Modal's engine: the one in-memory session with the stand-in wallet, and the answers it sends back.
package com.walletconnect.web3.modal.engine

import Qa.c_2
import com.walletconnect.android.internal.common.model.Namespace
import com.walletconnect.android.internal.common.scope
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

class Web3ModalEngine internal constructor() {
    /** The Coinbase wallet client; the stand-in offers no Coinbase wallet. */
    var o: CoinbaseClient? = null

    @Volatile
    private var topic: String? = null
    private var credentials: Credentials? = null
    private var chainId: String = "eip155:1"
    private val requestIds = AtomicLong(System.currentTimeMillis() * 1000)

    internal fun disconnect(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val current = synchronized(this) { topic.also { topic = null; credentials = null } }
        if (current != null) {
            SignClient.b.delete(current)
        } else {
            propose()
        }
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
        answer {
            val response = StandInWallet.answer(credentials, id, request.a, request.b) ?: return@answer
            c_2.emit(Modal.Model.q(topic, chainId, request.a, response))
        }
    }

    /** A new connection: the wallet named by the settings approves it, rejects it, or (none set) never answers. */
    private fun propose() {
        val chain = Web3Modal.b.firstOrNull()
        val chainId = chain?.k ?: "eip155:1"
        val pairingTopic = randomTopic()
        answer {
            if (StandInWallet.rejects()) {
                c_2.emit(Modal.Model.m_2(pairingTopic, "User rejected."))
                return@answer
            }
            val credentials = StandInWallet.credentials() ?: return@answer
            val account = "$chainId:${credentials.address}"
            val namespace = Namespace.Session(
                chains = listOf(chainId),
                accounts = listOf(account),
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
    }

    /** The wallet's answer arrives after the user's tap, as it would through the relay. */
    private fun answer(block: () -> Unit) {
        scope.launch {
            delay(StandInWallet.delayMillis())
            block()
        }
    }

    private fun randomTopic(): String = Numeric.toHexStringNoPrefix(ByteArray(32).also { SecureRandom().nextBytes(it) })

    private companion object {
        const val SESSION_SECONDS = 7L * 24 * 60 * 60
    }
}
