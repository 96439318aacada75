// Stand-in: Compose's Color companion (shrunk name l0.u_2) as decompiled code sees it: colours are packed
// Longs; b(alpha, color) is Color.copy(alpha).
package l0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField val a: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    /** Link blue. */
    @JvmField val g: Long = Color.Blue.value.toLong()
    @JvmField val h: Long = Color.Transparent.value.toLong()
    @JvmField val i: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
