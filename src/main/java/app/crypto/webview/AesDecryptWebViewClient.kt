package app.crypto.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.DecryptCallback
import org.json.JSONObject

/**
 * Decrypts [encrypted] with [aesKey] in the mpc page once it has loaded; a wrong key gives no
 * result, reported as a failure.
 */
class AesDecryptWebViewClient(
    private val encrypted: String,
    private val aesKey: String,
    val callback: DecryptCallback
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        view.evaluateJavascript("AESDecrypt(${JSONObject.quote(encrypted)},${JSONObject.quote(aesKey)})") { value ->
            val plain = value?.let(::jsonString)
            if (plain.isNullOrEmpty()) {
                callback.onFailure(RuntimeException("AESDecrypt failed: $value"))
            } else {
                callback.onSuccess(plain)
            }
        }
    }
}
