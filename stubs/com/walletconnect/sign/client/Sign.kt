// Stand-in: WalletConnect Sign's public models, only the ones the stand-in's SignClient hands out.
package com.walletconnect.sign.client

import com.walletconnect.android.Core
import com.walletconnect.android.internal.common.model.Namespace

object Sign {
    object Model {
        data class Error(val throwable: Throwable)

        /** A settled session: the wallet's metadata and the namespaces (accounts "namespace:reference:address") it approved. */
        data class Session(
            val pairingTopic: String,
            val topic: String,
            val expiry: Long,
            val namespaces: Map<String, Namespace.Session>,
            val metaData: Core.Model.AppMetaData?,
        )
    }
}
