// Stand-in: Compose animation's EnterExitTransitionKt (shrunk name t.O_2): d is fadeIn, e is fadeOut, j is expandIn (its result's b adds another enter transition).
package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.expandIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.core.spring
import T.isDefault

object O_2 {
    /**
     * A missing or null spec gives spring(stiffness = 1500f) here and in e, unlike Compose's
     * fadeIn and fadeOut, which default to spring(stiffness = Spring.StiffnessMediumLow), that is
     * 400f.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition = fadeIn(
        animationSpec = if (mask.isDefault(0) || animationSpec == null) spring(stiffness = 1500f) else animationSpec,
        initialAlpha = if (mask.isDefault(1)) 0f else initialAlpha,
    )

    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = fadeOut(
        animationSpec = if (mask.isDefault(0) || animationSpec == null) spring(stiffness = 1500f) else animationSpec,
    )

    @JvmStatic
    fun j(animationSpec: FiniteAnimationSpec<IntSize>?, expandFrom: Alignment?, mask: Int): EnterSum = EnterSum(
        if (animationSpec == null) expandIn(expandFrom = expandFrom ?: Alignment.BottomEnd)
        else expandIn(animationSpec = animationSpec, expandFrom = if (mask.isDefault(1) || expandFrom == null) Alignment.BottomEnd else expandFrom)
    )

    /** An enter transition that b combines with another (EnterTransition.plus). */
    class EnterSum(val transition: EnterTransition) {
        fun b(other: EnterTransition): EnterTransition = transition + other
    }
}
