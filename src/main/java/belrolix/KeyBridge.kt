package belrolix

import android.webkit.JavascriptInterface
import android.webkit.ValueCallback

class KeyBridge{
    var computedKey : String? =null
    /** Told, on the page's thread, as soon as the keys are here. */
    var onKey: ValueCallback<String>? = null
    @JavascriptInterface
    fun callSetComputedKey(result:String) {
        computedKey = result
        onKey?.onReceiveValue(result)
    }
}
