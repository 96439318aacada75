// Stand-in: AnimatedContentTransitionScope.slideIntoContainer / slideOutOfContainer under the shrunk member names enter / exit.
package ui.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

/**
 * Neither takes an offset lambda, so Compose's full-slide default offset always applies.
 */
fun <S> AnimatedContentTransitionScope<S>.enter(
    towards: AnimatedContentTransitionScope.SlideDirection,
    animationSpec: FiniteAnimationSpec<IntOffset>,
): EnterTransition = slideIntoContainer(towards, animationSpec)

fun <S> AnimatedContentTransitionScope<S>.exit(
    towards: AnimatedContentTransitionScope.SlideDirection,
    animationSpec: FiniteAnimationSpec<IntOffset>,
): ExitTransition = slideOutOfContainer(towards, animationSpec)
