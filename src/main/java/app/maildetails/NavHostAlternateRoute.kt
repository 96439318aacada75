/*
 * Ignores the given navigation transition scope and returns whatever defaultSpec produces, typed
 * as Any?.
 */
package app.maildetails

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import ui.transition.defaultSpec

object NavHostAlternateRoute : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = defaultSpec()
}
