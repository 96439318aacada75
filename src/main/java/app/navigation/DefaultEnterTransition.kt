/*
 * Supplies a 700 ms fade-in as the default navigation enter animation, as a function object usable
 * where a scoped transition lambda is expected; the scope is ignored.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object DefaultEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>
) -> @JvmSuppressWildcards EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): EnterTransition =
        fadeIn(tween(700))
}
