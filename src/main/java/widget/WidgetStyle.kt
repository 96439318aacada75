/*
 * Splits a widget's style into three immutable data parts, each with all fields defaulted, and
 * holds them in a mutable Builder.
 */
package widget

import android.graphics.drawable.Drawable
import props.BorderStyle
import props.ColorSpec
import props.Dimension
import props.ShapeSpec
import props.TintSpec

/** A widget's style; its Builder holds the parts the ui.style setters replace one field at a time. */
class WidgetStyle {
    /**
     * Each part is a var, so a setter can swap in a copy with one field changed, such as icon =
     * icon.copy(alpha = ...), and leave the other parts untouched.
     */
    class Builder {
        var icon: IconStyle = IconStyle()
        var layout: LayoutStyle = LayoutStyle()
        var trackColors: TrackColors = TrackColors()
    }

    data class IconStyle(val drawable: Drawable? = null, val alpha: Float = 1f, val tint: TintSpec.Value? = null)

    data class LayoutStyle(
        val isLargeSizeRequested: Boolean = false,
        val size: Dimension.Value? = null,
        val shape: ShapeSpec.Value? = null,
        val border: BorderStyle? = null,
    )

    data class TrackColors(
        val track: ColorSpec.Value? = null,
        val light: ColorSpec.Value? = null,
        val ball: ColorSpec.Value? = null,
        val frame: ColorSpec.Value? = null,
    )
}
