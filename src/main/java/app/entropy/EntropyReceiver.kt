package app.entropy

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

class EntropyReceiver(
    private val webClient: EntropyWebViewClient
): ValueCallback<String?> {
    /**
     * The value is never read. Delivery takes the key from the web client's KeyHolder instead.
     */
    override fun onReceiveValue(value: String?) {
        // KeyHolder calls this once the key is here, so it is read at once on the main thread
        Handler(Looper.getMainLooper()).post(
            EntropyDelivery(webClient)
        )
    }
}
