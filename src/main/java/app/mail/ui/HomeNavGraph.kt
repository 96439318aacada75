/*
 * Supplies the nav host's forward enter animation by delegating to the shared screen enter
 * transition.
 */
package app.mail.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.navigation.screenEnterTransition

val navHostEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    screenEnterTransition()
}
