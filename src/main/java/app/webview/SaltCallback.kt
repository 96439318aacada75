/*
 * Turns the result of the page's generateRandomSalt() script into a success or an error on the
 * owning client's resultHandler.
 */
package app.webview

import android.webkit.ValueCallback

class SaltCallback(private val client: SaltWebViewClient) : ValueCallback<String> {
    override fun onReceiveValue(salt: String?) {
        val resultHandler = client.resultHandler

        // A null, empty or literal "null" result counts as failure; any other result has every
        // double quote removed.
        if (!salt.isNullOrEmpty() && salt != "null") {
            resultHandler.onSuccess(salt.replace("\"", ""))
        } else {
            resultHandler.onError(
                RuntimeException(
                    "generateRandomSalt failed: $salt"
                )
            )
        }
    }
}
