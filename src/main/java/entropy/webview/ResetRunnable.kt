package entropy.webview

/**
 * Delivers what the page handed to JsRecoverEntropyFunction; an empty value or the text "null"
 * means the recovery never produced one.
 */
class ResetRunnable(private val webViewClient: EntropyWebViewClient) : Runnable {
    override fun run() {
        val entropy = webViewClient.bridge.entropy
        val callback = webViewClient.requestSource
        if (entropy.isNotEmpty() && entropy != "null") {
            callback.onSuccess(entropy)
        } else {
            callback.onFailure(RuntimeException("getRecoverEntropy failed: $entropy"))
        }
    }
}
