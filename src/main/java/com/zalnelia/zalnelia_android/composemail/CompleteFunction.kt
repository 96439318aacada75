package com.zalnelia.zalnelia_android.composemail

import android.app.Activity

/**
 * Closes [ComposeEmailActivity] back to calling activity
 * giving chance to the caller to respond to this result.
 */
class CompleteFunction(private val activity: ComposeEmailActivity) : () -> Unit {

    override fun invoke() {
        // Result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
