// Stand-in: Compose animation's EnterExitTransitionKt (shrunk name t.O_2): d is fadeIn, e is fadeOut.
package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
}
