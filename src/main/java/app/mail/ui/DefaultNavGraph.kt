/*
 * Supplies the nav host's pop-enter animation by delegating to the shared screen pop-enter
 * transition, so returning screens reuse it.
 */
package app.mail.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.navigation.screenPopEnterTransition

val navHostPopEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    screenPopEnterTransition()
}
