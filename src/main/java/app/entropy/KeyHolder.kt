package app.entropy

import android.webkit.JavascriptInterface
import android.webkit.ValueCallback

class KeyHolder {
    var privateKey: String? = null

    /** Told, on the page's thread, as soon as the key is here. */
    var onKey: ValueCallback<String?>? = null
    /**
     * WebView calls this from page JavaScript on a background thread, not the main thread.
     */
    @JavascriptInterface
    fun callSetPrivateKey(result: String) {
        privateKey = result
        onKey?.onReceiveValue(result)
    }
}
