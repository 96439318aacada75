/*
 * Returns the same O_2.e(null, 3) result as the blank-screen object, whatever transition scope is
 * given.
 */
package app.maildetails

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import t.O_2

object NavHostBlankSecondary : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = O_2.e(null, 3)
}
