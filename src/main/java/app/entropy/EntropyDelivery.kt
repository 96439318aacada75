/*
 * Passes the key stored in the KeyHolder to the callback, or reports failure.
 */
package app.entropy

class EntropyDelivery(private val webClient: EntropyWebViewClient): Runnable {
    override fun run() {
        val keyHolder = webClient.keyHolder
        val privateKey = keyHolder.privateKey
        val callback = webClient.callback
        // Null, empty or the literal text "null" all count as failure.
        if (privateKey != null && privateKey != "" && privateKey != "null") {
            callback.onSuccess(privateKey)
        } else {
            callback.onFailure(Exception("getUserEntropy failed: ${keyHolder.privateKey}"))
        }
    }
}
