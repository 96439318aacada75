/*
 * Callback that logs the login activity out, then dismisses the given dialog.
 */
package app.login.support

import android.app.Dialog
import com.zalnelia.zalnelia_android.login.LoginActivity

internal class DismissAndRefreshAction(
  private val activity: LoginActivity,
  private val dialog: Dialog
): () -> Unit {
  override fun invoke() {
    activity.logout()
    dialog.dismiss()
  }
}
