// Stand-in: the merged QR library's colours and shapes (shrunk h6.*): c_2 a colour (a_2 solid ARGB), e_2 a module
// shape (c_2 square), b_2 an eye ball (c_2 rounded by a corner fraction), i an eye frame (b_2 rounded by a corner
// fraction), g_2 the space kept clear around the logo (b_2 natural: the logo's own box).
package h6

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

interface c_2 {
    val argb: Int

    class a_2(override val argb: Int) : c_2
}

interface e_2 {
    /** Draws one dark module of side [size] at ([left], [top]). */
    fun draw(canvas: Canvas, left: Float, top: Float, size: Float, paint: Paint)

    class c_2 : e_2 {
        override fun draw(canvas: Canvas, left: Float, top: Float, size: Float, paint: Paint) {
            canvas.drawRect(left, top, left + size, top + size, paint)
        }
    }
}

interface b_2 {
    /** Draws an eye's 3x3 ball of side [size] at ([left], [top]). */
    fun draw(canvas: Canvas, left: Float, top: Float, size: Float, paint: Paint)

    class c_2(private val corner: Float) : b_2 {
        override fun draw(canvas: Canvas, left: Float, top: Float, size: Float, paint: Paint) {
            val radius = size / 2 * corner.coerceIn(0f, 1f)
            canvas.drawRoundRect(RectF(left, top, left + size, top + size), radius, radius, paint)
        }
    }
}

interface i {
    /** Draws an eye's 7x7 frame of side [size] at ([left], [top]); the ring is one module wide. */
    fun draw(canvas: Canvas, left: Float, top: Float, size: Float, paint: Paint)

    class b_2(private val corner: Float) : i {
        override fun draw(canvas: Canvas, left: Float, top: Float, size: Float, paint: Paint) {
            val module = size / 7
            val outer = size / 2 * corner.coerceIn(0f, 1f)
            val inner = (size / 2 - module) * corner.coerceIn(0f, 1f)
            val path = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                addRoundRect(RectF(left, top, left + size, top + size), outer, outer, Path.Direction.CW)
                addRoundRect(RectF(left + module, top + module, left + size - module, top + size - module), inner, inner, Path.Direction.CW)
            }
            canvas.drawPath(path, paint)
        }
    }
}

interface g_2 {
    /** The clear area around the logo, as a fraction of the logo's side added on each edge. */
    val padding: Float

    class b_2 : g_2 {
        override val padding: Float = 0f
    }
}
