/*
 * Serves as the drawWithCache builder for the dashed frame. Each time the cache is rebuilt, it
 * turns the stroke width into pixels and builds the shape's outline for the current size and
 * layout direction. It then passes these, with the shared length and offset states, to a
 * DashedOutlineDrawer that runs on every draw.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class DashedOutlineCacheLambda(
    val width: Float,
    val shape: Shape,
    val color: Color,
    val fraction: Float,
    val pathLengthState: MutableFloatState,
    val dashOffsetState: State<Float>
) : (CacheDrawScope) -> DrawResult {
  override fun invoke(crawScope: CacheDrawScope): DrawResult {
    // The width is in dp, so a width of 4 at density 2.5 gives a 10px stroke.
    val width = width * crawScope.density
    val layoutDirection = crawScope.layoutDirection
    val outline = shape.createOutline(crawScope.size, layoutDirection, crawScope)
    return crawScope.onDrawWithContent(
        DashedOutlineDrawer(
            color = color,
            fraction = fraction,
            strokeWidth = width,
            outline = outline,
            pathLengthState = pathLengthState,
            dashOffsetState = dashOffsetState
        )
    )
  }
}
