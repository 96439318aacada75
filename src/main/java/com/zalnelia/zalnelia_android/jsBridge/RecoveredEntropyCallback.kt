package com.zalnelia.zalnelia_android.jsBridge

/**
 * The entropy recovered from the client and server shares goes to onResult. Failure is reported
 * through the activity with a fixed message.
 */
internal class RecoveredEntropyCallback(
    private val onResult: (String) -> Unit,
    private val activity: JsBridgeActivity,
) : EntropyRequestSource {
    override fun onSuccess(result: String) {
        onResult(result)
    }

    override fun onFailure(e: Exception) {
        activity.errorCallback("failed to recover user entropy", e)
    }
}
