package app.calvitix

import android.webkit.JavascriptInterface
import android.webkit.ValueCallback

class HashRequest(val dataToHash: String) {

    /**
     * Starts empty, so a hash that never arrives reads as failure.
     */
    var hashResult: String? = ""

    /** Told, on the page's thread, as soon as the hash is here. */
    var onHash: ValueCallback<String?>? = null

    @JavascriptInterface
    fun callHashFunction(result: String) {
        hashResult = result
        onHash?.onReceiveValue(result)
    }
}
