package entropy.webview

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

/**
 * Callback for the script run in EntropyWebViewClient.onPageFinished; it continues on the main
 * thread.
 */
class EntropyCallback(val webViewClient: EntropyWebViewClient) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // Continue on the main thread after a short delay.
        Handler(Looper.getMainLooper()).postDelayed(ResetRunnable(webViewClient), 500)
    }
}
