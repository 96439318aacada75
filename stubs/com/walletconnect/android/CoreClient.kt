// Stand-in: WalletConnect's CoreClient; keeps the dapp's metadata and an in-memory relay (no network, no project id check).
package com.walletconnect.android

import android.app.Application
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.android.relay.InMemoryRelay
import com.walletconnect.android.relay.RelayConnectionInterface

object CoreClient {
    /** The relay connection; with ConnectionType.MANUAL the app opens it itself. */
    val Relay: RelayConnectionInterface = InMemoryRelay()

    /** The metadata given to initialize, null before. */
    var metaData: Core.Model.AppMetaData? = null
        private set

    fun initialize(
        metaData: Core.Model.AppMetaData,
        relayServerUrl: String,
        connectionType: ConnectionType = ConnectionType.AUTOMATIC,
        application: Application,
        onError: (Core.Model.Error) -> Unit,
    ) {
        this.metaData = metaData
        if (connectionType == ConnectionType.AUTOMATIC) {
            Relay.connect(onError)
        }
    }
}
