package com.zalnelia.zalnelia_android.composemail

/**
 * Closes calling activity back to user.
 */
class FinishFunction(private val activity: ComposeEmailActivity) : () -> Unit {

    /**
     * Finishes without setting a result, unlike CompleteFunction.
     */
    override fun invoke() {
        activity.finish()
    }
}
