/*
 * When a page finishes loading, runs its window.hash on the request's data, quoted as a JS string
 * literal. The request's JavascriptInterface method, reached as JsHashFunction, receives the
 * result and triggers delivery to the callback.
 */
package app.calvitix

import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.ResultCallback
import org.json.JSONObject

class HashWebViewClient(val request: HashRequest, callback: ResultCallback) : WebViewClient() {

    val callback: ResultCallback


    init {
        this.callback = callback
    }

    /**
     * Runs again on each page finish, replacing onHash every time.
     */
    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        //language=JS
        val jsonFromUrl = """
                 (async function()  {
                    try {
                       const result = await window.hash(${JSONObject.quote(request.dataToHash)});
                       JsHashFunction.callHashFunction(result);
                       return result;
                    } catch (e) {
                       JsHashFunction.callHashFunction("");
                    }
                 })();
                 """
        // The script's own value is only its promise: the hash is delivered when the page hands it over.
        request.onHash = HashResultCallback(this)
        // A throw inside window.hash sends an empty string, which DelayedTask reports through
        // onError.
        webView.evaluateJavascript(jsonFromUrl, null)
    }

}
