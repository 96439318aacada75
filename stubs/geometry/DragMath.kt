// Stand-in: Compose's Offset arithmetic (androidx.compose.ui.geometry) under the name app/gesture uses.
package geometry

import androidx.compose.ui.geometry.Offset

object DragMath {
    fun scale(factor: Float, offset: Offset): Offset = offset * factor
}
