package app.entropy

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

class EntropyReceiver(
    private val webClient: EntropyWebViewClient
): ValueCallback<String?> {
    /**
     * The value from the script is never read. Delivery takes the key from the web client's
     * KeyHolder instead.
     */
    override fun onReceiveValue(value: String?) {
        // The key arrives through the JavaScript interface, so it is read after a short delay
        Handler(Looper.getMainLooper()).postDelayed(
            EntropyDelivery(webClient),
            500
        )
    }
}
