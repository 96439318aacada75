// Stand-in: Compose animation's FiniteAnimationSpec of offsets (shrunk name u.a0_2).
package u

typealias a0_2 = androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>
