// Stand-in: Transition.Segment's shrunk members as app.ui3 calls them: a() its initial state, e() its target state.
package app.ui3

import androidx.compose.animation.core.Transition

fun <S> Transition.Segment<S>.a(): S = initialState
fun <S> Transition.Segment<S>.e(): S = targetState
