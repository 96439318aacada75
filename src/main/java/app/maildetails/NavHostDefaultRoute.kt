/*
 * Like the alternate route object, ignores the transition scope and returns defaultSpec's result
 * for every entry.
 */
package app.maildetails

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import ui.transition.defaultSpec

object NavHostDefaultRoute : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = defaultSpec()
}
