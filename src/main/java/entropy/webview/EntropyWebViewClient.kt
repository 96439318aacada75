package entropy.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalnelia.zalnelia_android.jsBridge.EntropyRequestSource
import org.json.JSONObject

class EntropyWebViewClient(
    val bridge: EntropyBridge,
    val requestSource: EntropyRequestSource
) :
    WebViewClient() {

    /**
     * Runs the recovery script with the request data after every finished page load.
     */
    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)

        // JSONObject.quote turns each value into an escaped JavaScript string literal, so quotes
        // or newlines in the data cannot break the script. The recovered entropy reaches the app
        // through JsRecoverEntropyFunction.callSetEntropy, which delivers it.
        bridge.onEntropy = EntropyCallback(this)
        webView.evaluateJavascript(
            """
                 (async function()  {
                    try {
                       const result = await window.getRecoverEntropy(${JSONObject.quote(bridge.requestData.decodedShare)}, ${JSONObject.quote(bridge.requestData.decryptedServerShare)}, ${JSONObject.quote(bridge.requestData.serverEntropyHash)});
                       JsRecoverEntropyFunction.callSetEntropy(result);
                       return result;
                    } catch (e) {
                       JsRecoverEntropyFunction.callSetEntropy("");
                    }
                 })();
                 """,
            null
        )
    }
}
