// Stand-in: Compose animation's size animation spec (shrunk name u.a0_2).
package u

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

typealias a0_2 = FiniteAnimationSpec<IntSize>
