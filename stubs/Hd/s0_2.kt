// Stand-in: Compose's IntSize helpers (shrunk name Hd.s0_2); C turns a packed size into a float size.
package Hd

import androidx.compose.ui.geometry.Size

object s0_2 {
    @JvmStatic
    fun C(packed: Long): Size = Size((packed shr 32).toInt().toFloat(), packed.toInt().toFloat())
}
