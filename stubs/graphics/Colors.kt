// Stand-in: Compose's Color.copy(alpha = …) of a packed colour, as the merged ripple class calls it.
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
