/*
 * Supplies the nav host's pop-exit animation by delegating to the shared screen pop-exit
 * transition, applied when the back stack pops.
 */
package app.mail.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import app.navigation.screenPopExitTransition

val navHostPopExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    screenPopExitTransition()
}
