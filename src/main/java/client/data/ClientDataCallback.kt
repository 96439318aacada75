/*
 * Receives the string result of a page's JavaScript evaluation and unescapes it into JSON. It
 * parses that with the owner's Gson into a ClientDataModel and passes the result to the owner's
 * callback, logging any failure instead of rethrowing it.
 */
package client.data

import android.webkit.ValueCallback
import app.util2.Logger2

class ClientDataCallback(val owner: ClientDataWebViewClient) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {

        try {

            // The value arrives JSON-encoded, so quotes are stripped and backslashes become
            // quotes. For example "{\"a\":1}" becomes {"a":1}. A null value throws here and is
            // logged by the outer catch.
            val clientDataString = value!!
                .replace("\"", "")
                .replace("\\", "\"")

            val clientData = try {
                owner.gson.fromJson(clientDataString, ClientDataModel::class.java)
            } catch(ex: Exception) {
                Logger2.error(ex, "failed to getClientData")
                throw ex
            }

            clientData?.let(owner.callback)
        } catch (ex: Exception) {
            Logger2.error(ex, "failed to getClientData")
        }

    }
}
