/*
 * Runs the supplied handler each time the attached dialog is dismissed.
 */
package app.login.support

import android.content.DialogInterface

internal class DismissHandlerCallbackListener(
  private val onDismissHandler: () -> Unit,
) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface) {
    onDismissHandler()
  }
}
