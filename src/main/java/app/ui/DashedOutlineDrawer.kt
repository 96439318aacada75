/*
 * Draws the content, then strokes the outline over it with one dash covering a fraction of the
 * path length. Each draw measures the path and writes its length into a shared state, which drives
 * the animated offset read here as the dash phase. The stroke is drawn inside a saved layer that
 * is restored at the end.
 */
package app.ui

import android.graphics.DashPathEffect
import android.graphics.PathMeasure
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.toComposePathEffect as asComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas

class DashedOutlineDrawer(
    private val color: Color,
    private val fraction: Float,
    private val strokeWidth: Float,
    private val outline: Outline,
    private val pathLengthState: MutableFloatState,
    private val dashOffsetState: State<Float>,
) : (ContentDrawScope) -> Unit {
  override fun invoke(drawScope: ContentDrawScope) {
    drawScope.drawContent()
    val nativeCanvas = drawScope.drawContext.canvas.nativeCanvas

    // Null bounds and paint make the layer cover the whole canvas, and the returned index lets
    // restoreToCount pop exactly this layer.
    val idx = nativeCanvas.saveLayer(null, null)
    val path = Path()
    when (outline) {
      is Outline.Rectangle -> path.addRect(outline.rect)
      is Outline.Rounded -> path.addRoundRect(outline.roundRect)
      is Outline.Generic -> path.addPath(outline.path, Offset.Zero)
    }
    val ps = PathMeasure()
    // The length covers only the first contour, which for a rectangle or rounded rectangle is the
    // whole outline.
    ps.setPath(path.asAndroidPath(), false)
    // Publish the measured outline length so the dash animation runs over the whole path
    pathLengthState.floatValue = ps.length
    // Intervals alternate on and off. With length 400 and fraction 0.25 they are [0, 300, 100, 0],
    // which gives one 100px dash per lap.
    val intervals = floatArrayOf(
        0f,
        ps.length * (1f - fraction),
        ps.length * fraction,
        0f
    )
    // The phase comes from the animated offset, so the dash shifts along the path as the offset
    // grows.
    val pathEffect = DashPathEffect(intervals, dashOffsetState.value).asComposePathEffect()
    drawScope.drawPath(
        path,
        color,
        style = Stroke(
            width = strokeWidth,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round,
            pathEffect = pathEffect
        )
    )
    nativeCanvas.restoreToCount(idx)
  }
}
