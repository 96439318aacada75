package app.entropy

import android.webkit.JavascriptInterface

class KeyHolder {
    var privateKey: String? = null
    /**
     * WebView calls this from page JavaScript on a background thread, not the main thread.
     */
    @JavascriptInterface
    fun callSetPrivateKey(result: String) {
        privateKey = result
    }
}
