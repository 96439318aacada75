// Stand-in: Accompanist's DrawablePainter (shrunk i6.b_2) and its empty painter (i6.d_2.f), which draws nothing.
package i6

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

typealias b_2 = com.google.accompanist.drawablepainter.DrawablePainter

object d_2 {
    @JvmField val f: Painter = object : Painter() {
        override val intrinsicSize: Size get() = Size.Unspecified
        override fun DrawScope.onDraw() {}
    }
}
