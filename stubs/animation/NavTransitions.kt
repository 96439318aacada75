// Stand-in: Compose animation's navigation transition types (AnimatedContentTransitionScope, EnterTransition, ExitTransition, slide directions, fadeIn) under the shrunk names the kit's transitions use.
package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn

typealias NavGraphScope<S> = AnimatedContentTransitionScope<S>
typealias EnterTransitionFactory = EnterTransition
typealias ExitTransitionFactory = ExitTransition
typealias EnterEffect = EnterTransition

/** A new screen slides in towards the start (from the end edge). */
val EnterDirection: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.Start

/** A popped screen slides out towards the end edge. */
val ExitDirection: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.End

/** fadeIn() with its default arguments. */
fun enterEffect(): EnterTransition = fadeIn()
