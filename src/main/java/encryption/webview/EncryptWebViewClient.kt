/*
 * Once the loaded page finishes, calls its AESEncrypt script function with the message and secret.
 * The answer is handed to EncryptResultCallback, which reports to callback.
 */
package encryption.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.EncryptCallback
import org.json.JSONObject

class EncryptWebViewClient(private val message: String, private val secret: String, val callback: EncryptCallback) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        // Runs the page's AESEncrypt function; the result arrives in EncryptResultCallback
        val jsCode = "AESEncrypt(${JSONObject.quote(message)},${JSONObject.quote(secret)})"
        // JSONObject.quote turns each argument into an escaped string literal, so quotes in
        // message or secret stay inside their argument.
        view.evaluateJavascript(jsCode, EncryptResultCallback(this))
    }
}
