// Stand-in: Compose's RoundedCornerShape(size: Dp) as the decompiled shape tokens call it (dp as a Float).
package geometry

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerSizes {
    @JvmStatic
    fun of(dp: Float): RoundedCornerShape = RoundedCornerShape(dp.dp)
}
