// Stand-in: the Coinbase Wallet SDK's pending requests under a shrunk name: a maps a request id to
// its task, whose callback (a) takes the wallet's result.
package r3

class b_2 {
    @JvmField
    val a: MutableMap<String, Task> = java.util.concurrent.ConcurrentHashMap()

    class Task(@JvmField val a: (Result<Any?>) -> Unit)
}
