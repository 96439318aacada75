// Stand-in: Compose animation's AnimationSpecKt (shrunk name u.l_2): c(dampingRatio, stiffness,
// visibilityThreshold, mask) is spring(...).
package u

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import T.isDefault

object l_2 {
    /**
     * Fixed to Float, unlike Compose's spring, which is generic in value.
     */
    @JvmStatic
    fun c(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, mask: Int): SpringSpec<Float> = spring(
        dampingRatio = if (mask.isDefault(0)) Spring.DampingRatioNoBouncy else dampingRatio,
        stiffness = if (mask.isDefault(1)) Spring.StiffnessMedium else stiffness,
        visibilityThreshold = if (mask.isDefault(2)) null else visibilityThreshold,
    )
}
