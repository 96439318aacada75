// Stand-in: Compose animation's EnterExitTransitionKt (shrunk name t.O_2): d is fadeIn, e is fadeOut,
// j is slideInHorizontally.
package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.spring
import T.isDefault

object O_2 {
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
    fun j(animationSpec: FiniteAnimationSpec<IntOffset>?, initialOffsetX: ((Int) -> Int)?, mask: Int): EnterTransition =
        slideInHorizontally(
            animationSpec = if (mask.isDefault(0) || animationSpec == null) spring(stiffness = 1500f, visibilityThreshold = IntOffset(1, 1)) else animationSpec,
            initialOffsetX = if (mask.isDefault(1) || initialOffsetX == null) { full -> -full / 2 } else initialOffsetX,
        )
}
