// Stand-in: Compose animation's FiniteAnimationSpec of floats (shrunk name u.m0_2).
package u

typealias m0_2 = androidx.compose.animation.core.FiniteAnimationSpec<Float>
