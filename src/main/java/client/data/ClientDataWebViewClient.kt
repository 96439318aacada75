/*
 * After each page finishes loading, calls the page's window.getClientData() and serializes the
 * result. ClientDataCallback parses it with this client's gson and reports to callback.
 */
package client.data

import android.webkit.WebView
import android.webkit.WebViewClient
import app.login.support.ClientDataRetrievedHandler
import com.google.gson.Gson

class ClientDataWebViewClient(val callback: ClientDataRetrievedHandler) : WebViewClient() {

    val gson = Gson()

    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        webView.evaluateJavascript("JSON.stringify(window.getClientData())", ClientDataCallback(this))
    }

}
