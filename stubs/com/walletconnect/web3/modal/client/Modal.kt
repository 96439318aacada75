// Stand-in: Web3Modal's public models (com.walletconnect.web3.modal.client.Modal) under the shrunk names the first commit uses.
package com.walletconnect.web3.modal.client

import com.walletconnect.android.Core

object Modal {
    sealed class Model {
        /** ApprovedSession: what the wallet answered to a connection proposal. */
        sealed class a_2 : Model() {
            /** CoinbaseSession(chain, networkId, address) */
            data class a_3(val a: String, val b: String, val c: String) : a_2()

            /** WalletConnectSession(topic, wallet metadata, namespaces, accounts "namespace:reference:address") */
            data class b_2(
                val a: String,
                val b: Core.Model.AppMetaData?,
                val c: Map<String, k_2.b_2>,
                val d: List<String>,
            ) : a_2()
        }

        /** Chain(name, namespace, reference, required methods, optional methods, events, token, image, rpc url, explorer url); k is its CAIP-2 id. */
        data class b_2(
            val a: String,
            val b: String,
            val c: String,
            val d: List<String>,
            val e: List<String>,
            val f: List<String>,
            val g: t_2,
            val h: String? = null,
            val i: String? = null,
            val j: String? = null,
        ) {
            val k: String = "$b:$c"

            /** The CAIP-2 id under its public name. */
            val chainId: String get() = k
        }

        /** The chain under its public name (app.wallet.Account uses it). */
        typealias Chain = b_2

        /** Connection events of the modal's Coinbase client: Connect is the approved Coinbase session. */
        object Connection {
            typealias Connect = a_2.a_3
        }

        /** ConnectionState(isAvailable) */
        data class d_2(val a: Boolean) : Model()

        /** DeletedSession: a_2 Error(throwable), b_2 Success(topic, reason) */
        sealed class e_2 : Model() {
            data class a_2(val a: Throwable) : e_2()
            data class b_2(val a: String, val b: String) : e_2()
        }

        /** Error(throwable) */
        data class f_2(val a: Throwable) : Model()

        /** Event(topic, name, data, chainId) */
        data class g_2(val a: String, val b: String, val c: String, val d: String) : Model()

        /** ExpiredProposal(pairingTopic, proposerPublicKey) */
        data class h_2(val a: String, val b: String) : Model()

        /** ExpiredRequest(topic, id) */
        data class i(val a: String, val b: Long) : Model()

        /** JsonRpcResponse: a_2 JsonRpcError(id, code, message), b_2 JsonRpcResult(id, result) */
        sealed class j_2 : Model() {
            data class a_2(val a: Long, val b: Int, val c: String) : j_2()
            data class b_2(val a: Long, val b: String) : j_2()
        }

        /** Namespace: a_2 Proposal(chains, methods, events), b_2 Session(chains, accounts, methods, events) */
        sealed class k_2 : Model() {
            data class a_2(val a: List<String>? = null, val b: List<String>, val c: List<String>) : k_2()
            data class b_2(val a: List<String>? = null, val b: List<String>, val c: List<String>, val d: List<String>) : k_2()
        }

        /** RejectedSession(topic, reason) */
        data class m_2(val a: String, val b: String) : Model()

        /** Session(pairingTopic, topic, expiry, namespaces, wallet metadata) */
        data class n_2(
            val a: String,
            val b: String,
            val c: Long,
            val d: Map<String, k_2.b_2>,
            val e: Core.Model.AppMetaData?,
        ) : Model()

        /** SessionAuthenticateResponse */
        sealed class o_2 : Model()

        /** SessionEvent(name, data) */
        data class p_2(val a: String, val b: String) : Model()

        /** SessionRequestResponse(topic, chainId, method, result) */
        data class q(val a: String, val b: String?, val c: String, val d: j_2) : Model()

        /** SentRequest(requestId, sessionTopic, method, params, chainId) */
        data class r_2(val a: Long, val b: String, val c: String, val d: String, val e: String) : Model()

        /** UpdatedSession(topic, namespaces) */
        data class s_2(val a: String, val b: Map<String, k_2.b_2>) : Model()

        /** Token(name, symbol, decimals) */
        data class t_2(val a: String, val b: String, val c: Int)
    }
}
