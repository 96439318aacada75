package app.walletconnect

/**
 * How long the wallet data source waits for an answer from the wallet (a connection approval, a
 * signature, the socket state) before it reports a timeout.
 */
object ResponseTimeouts {
    /** Milliseconds; time for the user to switch to the wallet app, answer there and come back. */
    const val DEFAULT: Long = 60_000L
}
