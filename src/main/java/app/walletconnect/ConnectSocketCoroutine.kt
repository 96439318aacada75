/*
 * Connects the relay socket only when the modal state reports it disconnected, then waits for the
 * connected state and throws if it never arrives.
 */
package app.walletconnect

import logging.Logger

internal suspend fun connectSocket(dataSource: WalletConnectDataSource) {
    val shouldConnect = !dataSource.modalState.connectedState.value
    Logger.v("[connectSocket] shouldConnect: $shouldConnect")
    if (shouldConnect) {
        Logger.v("[connectSocket] establishing connection")
        with(dataSource.coreClient) {
            // The callback only logs, so failure is detected by the wait below.
            Relay.connect {
                Logger.e("[connectSocket] Problem establishing socket connection")
            }
            if (!dataSource.waitForConnectionState(expected = true)) {
                error("[connectSocket] Failed to establish socket connection")
            }
            Logger.v("[connectSocket] connected.")
        }
    } else {
        Logger.v("[connectSocket] connected.")
    }
}
