package entropy.webview

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

/**
 * Told by EntropyBridge once the page has handed over the entropy; it continues on the main
 * thread.
 */
class EntropyCallback(val webViewClient: EntropyWebViewClient) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // Continue on the main thread.
        Handler(Looper.getMainLooper()).post(ResetRunnable(webViewClient))
    }
}
