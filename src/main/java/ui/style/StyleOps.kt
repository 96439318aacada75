/*
 * Declares the setter contracts of the style classes, split into icon, layout and track-colour
 * groups. Every setter except dim takes a nullable value.
 */
package ui.style

import android.graphics.drawable.Drawable
import props.BorderStyle
import props.ColorSpec
import props.Dimension
import props.ShapeSpec
import props.TintSpec

// What the style setters of this package offer.

interface IconOps {
    fun setIcon(drawable: Drawable?)
    fun dim()
    fun setTint(tint: TintSpec.Value?)
}

interface LayoutStyleOps {
    fun setSize(size: Dimension.Value?)
    fun setShape(shape: ShapeSpec.Value?)
    fun setBorder(border: BorderStyle?)
}

interface TrackColorOps {
    fun setColors(colors: ColorSpec.Value?)
}
