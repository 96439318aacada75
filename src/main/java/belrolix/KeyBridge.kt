package belrolix

import android.webkit.JavascriptInterface

class KeyBridge{
    var computedKey : String? =null
    @JavascriptInterface
    fun callSetComputedKey(result:String) {
        computedKey = result
    }
}
