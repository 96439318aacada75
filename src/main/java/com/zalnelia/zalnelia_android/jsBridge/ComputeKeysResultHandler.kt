/*
 * Adapts a ComputedKeyHandler to ResultCallback: success strings go to the handler, and failures
 * go to the activity's errorCallback.
 */
package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.ResultCallback

class ComputeKeysResultHandler(
    onSuccess: ComputedKeyHandler,
    private val activity: JsBridgeActivity
) : ResultCallback {
    private val onSuccess: (String) -> Unit = onSuccess

    override fun onSuccess(result: String) {
        // This resolves to the property, not to this method.
        onSuccess.invoke(result)
    }

    override fun onFailure(e: Exception) {
        activity.errorCallback("failed to ComputeKeys", e)
    }
}
