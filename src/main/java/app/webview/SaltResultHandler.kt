package app.webview

import app.crypto.ResultCallback
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity

/**
 * The page's random salt goes to onResult. Failure is reported through the activity with a fixed
 * message.
 */
class SaltResultHandler(
    private val onResult: (String) -> Unit,
    private val activity: JsBridgeActivity,
) : ResultCallback {
    override fun onSuccess(result: String) {
        onResult(result)
    }

    override fun onFailure(e: Exception) {
        activity.errorCallback("failed to generateRandomSalt", e)
    }
}
