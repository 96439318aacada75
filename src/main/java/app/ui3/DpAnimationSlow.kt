package app.ui3

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Soft spring while the state grows, stiff spring while it shrinks.
val DpAnimationSlow: @Composable u.f0_2.b_2<Int>.() -> u.a0_2<Dp> = {
    spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = if (a() < e()) {
            // Branches are swapped from DpAnimationFast; StiffnessVeryLow (50f) settles far slower
            // than 1000f.
            Spring.StiffnessVeryLow
        } else {
            1000f
        }
    )
}
