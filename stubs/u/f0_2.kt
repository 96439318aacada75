// Stand-in: Compose animation's Transition (shrunk u.f0_2) and its Segment (f0_2.b_2).
package u

object f0_2 {
    typealias b_2<S> = androidx.compose.animation.core.Transition.Segment<S>
}
