/*
 * Ignores the navigation transition scope and returns the result of O_2.e called with null and 3.
 */
package app.maildetails

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import t.O_2

object NavHostBlankScreen : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = O_2.e(null, 3)
}
