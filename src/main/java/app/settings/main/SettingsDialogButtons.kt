/*
 * Supplies shared Compose button labels for settings dialogs: a dismiss string and the platform OK
 * string.
 */
package app.settings.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.R
import androidx.compose.ui.res.stringResource

object SettingsDialogButtons {
  /**
   * The getter builds a new lambda on every access.
   */
  val dismissButton: (@Composable RowScope.() -> Unit)
    get() = { Text(stringResource(R.string.dialog_dismiss)) }

  val okButton: (@Composable RowScope.() -> Unit)
    get() = { Text(stringResource(android.R.string.ok)) }
}
