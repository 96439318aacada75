// Stand-in: WalletConnect's SignClient: keeps the settled sessions in memory (no relay, no storage).
package com.walletconnect.sign.client

import java.util.concurrent.ConcurrentHashMap

object SignClient {
    /** The protocol instance the client hands on to (here the client itself). */
    val b: SignClient get() = this

    private val sessions = ConcurrentHashMap<String, Sign.Model.Session>()

    /** Nothing to set up in memory: calls onSuccess. */
    fun initialize(init: a_2.j_2, onSuccess: () -> Unit, onError: (Sign.Model.Error) -> Unit) {
        onSuccess()
    }

    fun getActiveSessionByTopic(topic: String): Sign.Model.Session? = sessions[topic]

    fun getListOfActiveSessions(): List<Sign.Model.Session> = sessions.values.toList()

    internal fun settle(session: Sign.Model.Session) {
        sessions[session.topic] = session
    }

    internal fun delete(topic: String): Sign.Model.Session? = sessions.remove(topic)
}
