// Stand-in: Compose animation's float animation spec (shrunk name u.m0_2).
package u

import androidx.compose.animation.core.FiniteAnimationSpec

typealias m0_2 = FiniteAnimationSpec<Float>
