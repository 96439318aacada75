/*
 * Puts content in a transparent Material Surface of the given shape, so the content is clipped to
 * that shape without a fill of its own.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun shapedSurface(
    shape: Shape, modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
  Surface(
      modifier = modifier,
      shape = shape,
      color = Color.Transparent,
      content = content
  )
}
