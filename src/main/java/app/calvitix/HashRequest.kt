package app.calvitix

import android.webkit.JavascriptInterface

class HashRequest(val dataToHash: String) {

    /**
     * Starts empty, so a hash that never arrives reads as failure.
     */
    var hashResult: String? = ""

    @JavascriptInterface
    fun callHashFunction(result: String) {
        hashResult = result
    }
}
