package entropy.webview

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import com.zalnelia.zalnelia_android.jsBridge.BridgeMessage

class EntropyBridge(val requestData: BridgeMessage.RecoverUserEntropy) {

    /**
     * Empty until the page's script calls callSetEntropy; each later call overwrites it.
     */
    var entropy = ""

    /** Told, on the page's thread, as soon as the entropy is here. */
    var onEntropy: ValueCallback<String>? = null

    /**
     * Called by the page's script as JsRecoverEntropyFunction.callSetEntropy(result)
     * and hands the recovered entropy back to the app.
     */
    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    fun callSetEntropy(result: String) {
        entropy = result
        onEntropy?.onReceiveValue(result)
    }
}
