/*
 * Dismiss listener that calls the supplied handler each time its dialog closes.
 */
package app.login.support

import android.content.DialogInterface

internal class DismissHandlerListener(
  private val onDismissHandler: () -> Unit,
) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface) {
    onDismissHandler()
  }
}
