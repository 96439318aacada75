/*
 * Routes a JavaScript evaluation result to the owner's resultCallback as either a success or a
 * failure.
 */
package crypto.pbkdf2

import android.webkit.ValueCallback

class Pbkdf2ResultCallback(
    private val owner: Pbkdf2WebViewClient
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        val cb = owner.resultCallback
        // A null, empty or literal "null" result fails; on success, every double quote is
        // stripped.
        if (value != null && value != "" && value != "null") {
            cb.onSuccess(
                value.replace("\"", "")
            )
        } else {
            cb.onFailure(
                RuntimeException("toPBKDF2 failed: $value")
            )
        }
    }
}
