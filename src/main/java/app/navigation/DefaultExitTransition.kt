/*
 * Supplies a 700 ms fade-out as the default navigation exit animation, as a function object usable
 * where a scoped transition lambda is expected; the scope is ignored.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object DefaultExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>
) -> @JvmSuppressWildcards ExitTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition =
        fadeOut(tween(700))
}
