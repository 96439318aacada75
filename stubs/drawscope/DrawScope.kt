// Stand-in: Compose's DrawScope under the readable package a merged ripple class imports; DrawScopeDefaults.drawCircle is
// drawCircle with its defaults (the synthetic $default; mask 124 defaults centre, alpha, style, colour filter and blend mode).
package drawscope

import androidx.compose.ui.graphics.Color

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

object DrawScopeDefaults {
    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, mask: Int) {
        if (mask and 4 != 0) scope.drawCircle(Color(color.toULong()), radius)
        else scope.drawCircle(Color(color.toULong()), radius, androidx.compose.ui.geometry.Offset(center))
    }
}
