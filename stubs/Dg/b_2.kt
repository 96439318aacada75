// Stand-in: the factory (shrunk name Dg.b_2) a merged drawer lambda builds its k0.d_2 result with.
package Dg

import androidx.compose.ui.geometry.Size

object b_2 {
    @JvmStatic
    fun e(kind: Any, size: Size): k0.d_2 = k0.d_2()
}
