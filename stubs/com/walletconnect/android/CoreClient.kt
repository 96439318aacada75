// Stand-in: WalletConnect's CoreClient with an in-memory relay (no network, no project id check).
package com.walletconnect.android

import android.app.Application
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.android.relay.InMemoryRelay
import com.walletconnect.android.relay.RelayConnectionInterface

object CoreClient {
    /** The relay connection; with ConnectionType.MANUAL the app opens it itself. */
    val Relay: RelayConnectionInterface = InMemoryRelay()

    fun initialize(
        metaData: Core.Model.AppMetaData,
        relayServerUrl: String,
        connectionType: ConnectionType = ConnectionType.AUTOMATIC,
        application: Application,
        onError: (Core.Model.Error) -> Unit,
    ) {
        if (connectionType == ConnectionType.AUTOMATIC) {
            Relay.connect(onError)
        }
    }
}
