// Stand-in: Compose material-ripple's getRippleEndRadius (internal there): half the diagonal of the bounds, plus 10dp when bounded.
package ripple

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

object RippleRadius {
    @JvmStatic
    fun endRadius(density: Density, bounded: Boolean, size: Size): Float {
        val coveringBounds = Offset(size.width, size.height).getDistance() / 2f
        return if (bounded) coveringBounds + with(density) { 10.dp.toPx() } else coveringBounds
    }
}
