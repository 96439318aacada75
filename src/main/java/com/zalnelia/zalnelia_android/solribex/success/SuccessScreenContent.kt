/*
 * The block passed to ActivateScreen sets RESULT_OK on the hosting activity, with a reply intent
 * carrying that activity's own intent action, and then finishes it.
 */
package com.zalnelia.zalnelia_android.solribex.success

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import app.ui.lottie.ActivateScreen

@Composable
fun SuccessScreenContent(successFragment: SolriBexSuccessFragment) {
    ActivateScreen {
        val activity = successFragment.requireActivity()
        val intent = Intent().apply { action = activity.intent.action }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
