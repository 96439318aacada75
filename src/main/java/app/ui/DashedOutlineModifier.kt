/*
 * Builds the animated dashed frame as a Modifier chain. apply must run in composition. It reads
 * the theme outline colour and keeps a remembered path length that the drawer fills in. It also
 * loops the dash offset from 0 to that length, so the dash travels around the outline once every
 * durationMillis.
 */
package app.ui

import app.theme.LocalAppColors
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class DashedOutlineModifier(
  val durationMillis: Int = 1000,
  val shape: Shape,
  val width: Float,
  val fraction: Float = 0.25f
) {

  @Composable
  fun apply(modifier: Modifier): Modifier {
    val color = LocalAppColors.current.outline
    // Filled in while drawing with the measured length of the outline path
    val pathLength = remember { mutableFloatStateOf(0f) }
    // Until the first draw reports a length, the target is 0. Reading pathLength.floatValue here
    // recomposes with the new target once the length arrives.
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    val dashOffset =
    infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = pathLength.floatValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )
    // The key is the offset State object, not its value, and the drawer reads the value at draw
    // time.
    val cacheLambda = remember(width, shape, color, fraction, dashOffset) {
      DashedOutlineCacheLambda(
          width = width,
          shape = shape,
          color = color,
          fraction = fraction,
          pathLengthState = pathLength,
          dashOffsetState = dashOffset
      )
    }
    // Modifiers apply from the outside in, so the frame is drawn in the area inset by the width,
    // and the content sits another 8dp inside it.
    return modifier.clip(shape).padding(width.dp) // Border width
    .drawWithCache(cacheLambda) .padding(8.dp)// Padding around border


  }
}
