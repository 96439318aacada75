// Stand-in: Compose animation's finite animation spec (shrunk name u.a0_2).
package u

import androidx.compose.animation.core.FiniteAnimationSpec

typealias a0_2<T> = FiniteAnimationSpec<T>
