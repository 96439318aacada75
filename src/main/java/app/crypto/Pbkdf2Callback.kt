/*
 * Sends a PBKDF2 result string to onResult, and routes any failure to the activity's errorCallback
 * with a fixed message.
 */
package app.crypto

import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity

class Pbkdf2Callback(
    private val onResult: (String) -> Unit,
    private val activity: JsBridgeActivity,
) : ResultCallback {

    override fun onSuccess(result: String) {
        onResult(result)
    }

    override fun onFailure(e: Exception) {
        activity.errorCallback("failed to PBKDF2 value", e)
    }
}
