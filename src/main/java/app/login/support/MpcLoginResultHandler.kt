/*
 * Handles the result of the Mpc login activity: success is passed back to LoginActivity's own
 * caller and the activity closes.
 */
package app.login.support

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util3.showToast
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.login.LoginActivity
import timber.log.Timber

internal class MpcLoginResultHandler(
  private val activity: LoginActivity
) : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    when (result.resultCode) {
      // The result intent copies only the action of the intent that started this activity.
      Activity.RESULT_OK -> {
        val resultIntent = Intent().apply {
          action = activity.intent.action
        }
        // Result code -876 shows a canceled-operation toast; any other code is only logged and the
        // activity stays open.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
      }
      -876 -> activity.showToast(R.string.error_operation_canceled)
      else -> Timber.e("Mpc Login cancelled: ${result.resultCode}")
    }
  }
}
