// Stand-in: Web3Modal's client mapper (Sign.Model.Session -> Modal.Model.Session) under the shrunk name the first commit uses.
package com.walletconnect.web3.modal.client

import com.walletconnect.sign.client.Sign

object a_2 {
    fun a(session: Sign.Model.Session): Modal.Model.n_2 =
        Modal.Model.n_2(
            a = session.pairingTopic,
            b = session.topic,
            c = session.expiry,
            d = session.namespaces.mapValues { (_, ns) -> Modal.Model.k_2.b_2(ns.chains, ns.accounts, ns.methods, ns.events) },
            e = session.metaData,
        )
}
