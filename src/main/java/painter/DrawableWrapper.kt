/*
 * Adapts an Android Drawable into a Compose Painter that follows the remember lifecycle. Alpha,
 * color filter and layout direction are pushed straight into the drawable. Its bounds start at the
 * intrinsic size and are reset to the draw area on every onDraw. When remembered, it installs
 * DrawableCallbackAdapter as the drawable's callback, makes the drawable visible and starts any
 * animation; forgetting or abandoning it reverses these steps. The adapter writes to the counter
 * and size states that onDraw and intrinsicSize read, so invalidations cause redraws and size
 * updates.
 */
package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawableWrapper(
    val drawable: Drawable
) : Painter(), RememberObserver {
    /**
     * Despite its name, this is an invalidation counter and not opacity; applyAlpha sets opacity
     * on the drawable itself.
     */
    val alpha = mutableStateOf(0)
    override val intrinsicSize: Size get() = intrinsicSizeState.value
    /**
     * Starts at the drawable's intrinsic size, or Unspecified if either dimension is negative; the
     * callback adapter refreshes it on each invalidation.
     */
    val intrinsicSizeState = mutableStateOf(
        value = run {
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                Size(
                    drawable.intrinsicWidth.toFloat(),
                    drawable.intrinsicHeight.toFloat()
                )
            } else {
                Size.Unspecified
            }
        }
    )
    val callback = lazy {
        DrawableCallbackAdapter(drawableWrapper = this@DrawableWrapper)
    }

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose's 0..1 alpha onto the drawable's 0..255 range; for example, 0.5 gives
        // 127.5, which rounds to 128.
        drawable.alpha = (alpha * 255f).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        val filter = colorFilter?.asAndroidColorFilter()
        drawable.colorFilter = filter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val b = when (layoutDirection) {
            LayoutDirection.Ltr -> 0
            LayoutDirection.Rtl -> 1
        }
        drawable.setLayoutDirection(b)
        return true
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading the counter subscribes this draw pass to drawable invalidations.
        alpha.value
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()
        // Stretches the drawable to the current draw size, replacing the intrinsic bounds set in
        // init.
        drawable.setBounds(0, 0, width, height)
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        val callback = this.callback.value
        drawable.callback = callback
        drawable.setVisible(true, true)
        val drawable = drawable
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onForgotten() {
        val drawable = drawable
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() = onForgotten()
}
