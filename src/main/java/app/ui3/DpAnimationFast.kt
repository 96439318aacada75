package app.ui3

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Stiff spring while the state grows, soft spring while it shrinks.
val DpAnimationFast: @Composable u.f0_2.b_2<Int>.() -> u.a0_2<Dp> = {
    spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = if (a() < e()) {
            // Stiffness 1000f is twenty times Spring.StiffnessVeryLow (50f); no-bouncy damping
            // means neither branch overshoots.
            1000f
        } else {
            Spring.StiffnessVeryLow
        }
    )
}
