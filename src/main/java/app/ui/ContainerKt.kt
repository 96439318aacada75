/*
 * Wraps content in boxes framed by the animated dashed outline, and adds a themed divider. Each
 * container builds its frame with DashedOutlineModifier inside Modifier.composed, because that
 * modifier's apply reads composition locals and remembered state. The content then sits in a
 * transparent Surface clipped to the matching shape.
 */
package app.ui

import app.shapes.ContainerShape
import app.theme.LocalAppColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Example: padding 16 gives the dashed frame a 20dp corner radius and the inner surface a 16dp
 * one.
 */
@Composable
fun paddedContainer(
    padding: Float, content: @Composable () -> Unit
) {
  // The outline's corners are a quarter larger than the inner surface's
  val outlineShape = RoundedCornerShape((padding / 4f + padding).dp)
  Box(
      modifier = Modifier.composed {
        DashedOutlineModifier(shape = outlineShape, width = 4f).apply(this)
      },
      contentAlignment = Alignment.TopStart
  ) {
    Surface(shape = RoundedCornerShape(padding.dp), color = Color.Transparent) {
      content()
    }
  }
}

@Composable
fun defaultContainer(content: @Composable () -> Unit) {
  Box(
      modifier = Modifier.composed {
        // Frame and surface share ContainerShape here, so their corners match.
        DashedOutlineModifier(shape = ContainerShape, width = 4f).apply(this)
      },
      contentAlignment = Alignment.TopStart
  ) {
    Surface(shape = ContainerShape, color = Color.Transparent) {
      content()
    }
  }
}

/**
 * Float sizes are read as dp, and the default colour is the theme outline colour that the dashed
 * frame also uses.
 */
@Composable
fun divider(
    thickness: Float = 4f,
    startIndent: Float = 24f,
    color: Color = LocalAppColors.current.outline
) {
  Divider(
      color = color, thickness = thickness.dp, startIndent = startIndent.dp
  )
}
