// Stand-in: WalletConnect Core's relay ConnectionType (AUTOMATIC opens the socket at start, MANUAL waits for Relay.connect).
package com.walletconnect.android.relay

enum class ConnectionType {
    AUTOMATIC,
    MANUAL,
}
