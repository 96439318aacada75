// Host stand-in: Play Core's dialog wrapper activity. No Play Store runs here, so no review dialog shows: the activity
// reports the flow as done (result 1, as after the store's dialog) to the result receiver it is handed, and closes.
package com.google.android.play.core.common

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import androidx.core.content.IntentCompat

class PlayCoreDialogWrapperActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IntentCompat.getParcelableExtra(intent, "result_receiver", ResultReceiver::class.java)?.send(1, Bundle())
        finish()
    }
}
