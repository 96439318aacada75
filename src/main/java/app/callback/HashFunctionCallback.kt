package app.callback

import app.crypto.ResultCallback
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity

/**
 * The page's hash goes to onResult. Failure is reported through the activity with a fixed message.
 */
class HashFunctionCallback(
    private val onResult: (String) -> Unit,
    private val activity: JsBridgeActivity,
) : ResultCallback {
    override fun onSuccess(result: String) {
        onResult(result)
    }

    override fun onFailure(e: Exception) {
        activity.errorCallback("failed to hash value", e)
    }
}
