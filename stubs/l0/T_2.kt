// Stand-in: Compose's RectangleShapeKt (shrunk name l0.T_2): a is RectangleShape.
package l0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object T_2 {
    @JvmField
    val a: Shape = RectangleShape
}
