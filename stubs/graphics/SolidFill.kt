// Stand-in: Compose UI's SolidColor brush (a packed colour) and the border modifier it is drawn with
// (foundation's BorderModifierNodeElement, whose constructor Java cannot reach).
package graphics

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

class SolidFill(@JvmField val color: Long) {
    val brush: Brush get() = SolidColor(Color(color.toULong()))

    companion object {
        /** Modifier.border(width.dp, fill, shape): the element the merged helper chains onto its modifier. */
        @JvmStatic
        fun border(width: Float, fill: SolidFill, shape: OutlineShape): Modifier = Modifier.border(width.dp, fill.brush, shape)
    }
}
