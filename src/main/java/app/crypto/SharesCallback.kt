package app.crypto

import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity

/**
 * The shares the page split the entropy into go to onResult. Failure is reported through the
 * activity with a fixed message.
 */
class SharesCallback(
    private val onResult: (List<String>) -> Unit,
    private val activity: JsBridgeActivity,
) {
    fun onSuccess(result: List<String>) {
        onResult(result)
    }

    fun onFailure(e: Exception) {
        activity.errorCallback("failed to generate shares", e)
    }
}
