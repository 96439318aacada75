package app.walletconnect

import logging.Logger

internal suspend fun connectSocket(dataSource: WalletConnectDataSource) {
    val shouldConnect = !dataSource.modalState.connected.value
    Logger.v("[connectSocket] shouldConnect: $shouldConnect")
    if (shouldConnect) {
        Logger.v("[connectSocket] establishing connection")
        with(dataSource.coreClient) {
            relay.connect {
                Logger.e("[connectSocket] Problem establishing socket connection")
            }
            // relay.connect only logs failures through its callback. This wait decides success,
            // and error throws IllegalStateException if no connection is made.
            if (!dataSource.waitForConnectionState(connected = true)) {
                error("[connectSocket] Failed to establish socket connection")
            }
            Logger.v("[connectSocket] connected.")
        }
    } else {
        Logger.v("[connectSocket] connected.")
    }
}
