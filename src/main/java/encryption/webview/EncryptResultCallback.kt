/*
 * Turns the result of an evaluateJavascript call into success or failure on the owning client's
 * callback.
 */
package encryption.webview

import android.webkit.ValueCallback

class EncryptResultCallback(private val owner: EncryptWebViewClient) : ValueCallback<String>{
    override fun onReceiveValue(value: String?) {
        val callback = owner.callback
        // The value arrives JSON-encoded, so a null or undefined script result comes back as the
        // text null.
        if (value != null && value != "" && value != "null"){
            //This is a successful case
            val unquoted = value.replace("\"", "")
            // Every double quote is removed, not only the outer pair: for example "abc" becomes
            // abc.
            callback.onSuccess(unquoted)
        }else{
            //This is a failed case
            callback.onFailure(RuntimeException("AESEncrypt failed: $value"))
        }
    }
}
