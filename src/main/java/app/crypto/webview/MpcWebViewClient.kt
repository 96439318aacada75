package app.crypto.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.EntropyCallback
import app.crypto.SharesCallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs one step of the mpc page once it has loaded: the wallet's entropy (from the mnemonic words
 * when given), or the shares the entropy is split into.
 */
class MpcWebViewClient private constructor(
    private val script: String,
    private val onValue: (String?) -> Unit
) : WebViewClient() {

    constructor(mnemonicWords: String?, callback: EntropyCallback) : this(
        "generateEntropy(${mnemonicWords?.let { JSONObject.quote(it) } ?: "null"})",
        { value ->
            val entropy = value?.let(::jsonString)
            if (entropy.isNullOrEmpty()) {
                callback.onFailure(RuntimeException("generateEntropy failed: $value"))
            } else {
                callback.onSuccess(entropy)
            }
        }
    )

    constructor(entropy: String, callback: SharesCallback) : this(
        "generateShares(${JSONObject.quote(entropy)})",
        { value ->
            val shares = try {
                JSONArray(value ?: "null").let { array -> List(array.length()) { array.getString(it) } }
            } catch (e: Exception) {
                null
            }
            if (shares.isNullOrEmpty()) {
                callback.onFailure(RuntimeException("generateShares failed: $value"))
            } else {
                callback.onSuccess(shares)
            }
        }
    )

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        view.evaluateJavascript(script) { onValue(it) }
    }
}

/** The string a JSON-encoded script result holds, or null when it holds none. */
internal fun jsonString(value: String): String? =
    try {
        JSONArray("[$value]").optString(0, null)?.takeIf { value != "null" }
    } catch (e: Exception) {
        null
    }
