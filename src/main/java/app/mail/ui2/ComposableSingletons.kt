/*
 * Provides a stored composable lambda that draws a single text line; the lambda only calls
 * PreviewContent.Content when it is composed.
 */
package app.mail.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.mail.theme.LocalAppColors
import Q.*

internal object ComposableSingletons {
  val previewText: @Composable (() -> Unit) = { PreviewContent.Content() }

  internal object PreviewContent {
    @Composable
    fun Content() {
      // Holds a resource id, which stringResource resolves against the current configuration
      // during composition.
      val text = PreviewR.string.generic_hello_world
      Text(
          stringResource(text),
          style = MaterialTheme.typography.k,
          color = LocalAppColors.current.textColor,
      )
    }
  }
}
