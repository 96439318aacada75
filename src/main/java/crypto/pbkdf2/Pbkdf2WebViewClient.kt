/*
 * Once a WebView page finishes loading, calls that page's toPBKDF2 JavaScript function with the
 * password and salt. Pbkdf2ResultCallback receives the returned value and reports it through
 * resultCallback.
 */
package crypto.pbkdf2

import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.Pbkdf2Callback
import app.crypto.ResultCallback
import org.json.JSONObject

class Pbkdf2WebViewClient(
    val password: String,
    val salt: String,
    resultCb: Pbkdf2Callback
) : WebViewClient() {

    /**
     * Set once from the constructor's Pbkdf2Callback. Pbkdf2ResultCallback reads it when the
     * script returns.
     */
    val resultCallback: ResultCallback

    init {
        this.resultCallback = resultCb
    }

    override
    fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        // Arguments are passed as quoted JSON string literals so they cannot break out of the call
        val sb = StringBuilder()
            .append("toPBKDF2(")
            .append(JSONObject.quote(password))
            .append(",")
            .append(JSONObject.quote(salt))
            .append(")")
        webView.evaluateJavascript(
            sb.toString(),
            Pbkdf2ResultCallback(this)
        )
    }

}
