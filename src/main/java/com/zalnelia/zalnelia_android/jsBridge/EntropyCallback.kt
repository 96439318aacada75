/*
 * Adapts ResultCallback for entropy requests: a success passes the string to onResult, and a
 * failure reports through the activity's errorCallback with a fixed message.
 */
package com.zalnelia.zalnelia_android.jsBridge

import app.crypto.ResultCallback

internal class EntropyCallback(
    private val onResult: (String) -> Unit,
    private val activity: JsBridgeActivity,
) : ResultCallback {
    override fun onSuccess(result: String) {
        onResult.invoke(result)
    }

    override fun onFailure(e: Exception) {
        activity.errorCallback.invoke("failed to get user entropy", e)
    }
}
