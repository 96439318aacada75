/*
 * Passes a drawable's callbacks on to its DrawableWrapper. An invalidation bumps the wrapper's
 * counter state and recomputes its intrinsic size. Animation frames are posted to, and removed
 * from, the shared main-thread Handler.
 */
package painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

class DrawableCallbackAdapter(
    val drawableWrapper: DrawableWrapper
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // onDraw reads this counter, so changing it makes Compose redraw the wrapper.
        drawableWrapper.alpha.value++
        val d2 = drawableWrapper.drawable
        val v = if (d2.intrinsicWidth >= 0 && d2.intrinsicHeight >= 0) {
            Size(
                d2.intrinsicWidth.toFloat(),
                d2.intrinsicHeight.toFloat()
            )
        } else {
            Size.Unspecified
        }
        drawableWrapper.intrinsicSizeState.value = v
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        val mainHandler2 = MainHandlerHolder.mainHandler2
        // postAtTime expects an uptime-millis timestamp, which is the kind of time a drawable
        // passes when it schedules itself.
        mainHandler2.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        val mainHandler2 = MainHandlerHolder.mainHandler2
        mainHandler2.removeCallbacks(what)
    }
}
