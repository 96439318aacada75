/*
 * Runs the supplied handler on each click of the view.
 */
package app.login.support

import android.view.View

internal class DismissHandlerClickListener(
  private val onDismissHandler: () -> Unit,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    onDismissHandler()
  }
}
