/*
 * WebView client that runs generateRandomSalt() in each page once it finishes loading and passes
 * the result to SaltCallback, which reports it through this client's resultHandler.
 */
package app.webview

import app.crypto.ResultCallback
import android.webkit.WebView
import android.webkit.WebViewClient

class SaltWebViewClient(val resultHandler: ResultCallback) : WebViewClient() {
    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        webView.evaluateJavascript(
            "generateRandomSalt()",
            SaltCallback(this)
        )
    }
}
