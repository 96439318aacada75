// Stand-in: Compose drawing calls as the merged ripple code makes them with plain numbers: Density.toPx of a dp
// value, and DrawTransform.clipRect with the clip op's int (ClipOp: 0 difference, 1 intersect).
package app.codec2

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal fun Density.toPx(dp: Float): Float = dp.dp.toPx()

internal fun DrawTransform.clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
