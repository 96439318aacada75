// Stand-in: the Coinbase Wallet SDK's errors under shrunk names: d_2.g_2 is a request the wallet refused.
package m3

class d_2 {
    class g_2(message: String, cause: Throwable?) : Exception(message, cause)
}
