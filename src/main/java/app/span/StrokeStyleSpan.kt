/*
 * Switches a text paint into fill or stroke mode from a drawing style. For strokes it also copies
 * width, miter, join, cap and path effect onto the Android Paint.
 */
package app.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import graphics.StrokeCapUtils
import graphics.StrokeJoinUtils

class StrokeStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint != null) {
            val androidPaint = textPaint as Paint
            val style = style
            // Any style that is neither fill nor stroke leaves the paint unchanged.
            if (style == FillStyle) {
                androidPaint.style = Paint.Style.FILL
            } else if (style is StrokeStyle) {
                androidPaint.style = Paint.Style.STROKE
                androidPaint.strokeWidth = style.width
                androidPaint.strokeMiter = style.miter
                androidPaint.strokeJoin =
                    when {
                        // Codes 0, 1 and 2 map to miter, round and bevel, and anything else falls
                        // back to miter.
                        StrokeJoinUtils.equalTo(style.join, 0) -> Paint.Join.MITER
                        StrokeJoinUtils.equalTo(style.join, 1) -> Paint.Join.ROUND
                        StrokeJoinUtils.equalTo(style.join, 2) -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                androidPaint.strokeCap =
                    when {
                        // Unknown cap codes fall back to butt.
                        StrokeCapUtils.equalTo(style.cap, 0) -> Paint.Cap.BUTT
                        StrokeCapUtils.equalTo(style.cap, 1) -> Paint.Cap.ROUND
                        StrokeCapUtils.equalTo(style.cap, 2) -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                // A null path effect clears any effect left on the paint.
                androidPaint.pathEffect = style.pathEffect?.let { it.actualEffect }
            }
        }
    }
}
