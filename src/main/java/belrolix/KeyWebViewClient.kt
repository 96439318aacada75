/*
 * After each page load, asks the page's computeKeys function for keys built from address and
 * signature, and routes the answer through KeyBridge, KeyCallback and KeyTask to the result
 * callback. The script expects the bridge under the name JsComputeKeyFunction.
 */
package belrolix

import app.crypto.ResultCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalnelia.zalnelia_android.jsBridge.ComputeKeysResultHandler

class KeyWebViewClient (
    val address: String,
    val signature: String,
    val keyBridge: KeyBridge,
    callback: ComputeKeysResultHandler
):WebViewClient(){
    val callback: ResultCallback = callback

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // The keys are delivered when the page hands them to the bridge, not when the script returns.
        keyBridge.onKey = KeyCallback(this)
        // No result callback is passed, since the function returns a promise; a thrown error sends
        // an empty string, which KeyTask reports as a failure.
        view.evaluateJavascript("""
                 (async function()  {
                    try {
                       const result = await window.computeKeys('$address', '$signature');
                       const resultAsJson = JSON.stringify(result);
                       JsComputeKeyFunction.callSetComputedKey(resultAsJson);
                       return result;
                    } catch (e) {
                       JsComputeKeyFunction.callSetComputedKey("");
                    }
                 })();
                 """, null)
    }
}
