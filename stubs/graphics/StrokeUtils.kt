// Stand-in: Compose's StrokeJoin / StrokeCap comparisons (androidx.compose.ui.graphics) by their
// numeric values (0 miter/butt, 1 round, 2 bevel/square).
package graphics

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

object StrokeJoinUtils {
    fun equalTo(join: StrokeJoin, value: Int): Boolean = when (value) {
        0 -> join == StrokeJoin.Miter
        1 -> join == StrokeJoin.Round
        2 -> join == StrokeJoin.Bevel
        else -> false
    }
}

object StrokeCapUtils {
    fun equalTo(cap: StrokeCap, value: Int): Boolean = when (value) {
        0 -> cap == StrokeCap.Butt
        1 -> cap == StrokeCap.Round
        2 -> cap == StrokeCap.Square
        else -> false
    }
}
