package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import ui.transition.enterTransition as kitEnterTransition
import ui.transition.exitTransition as kitExitTransition

// The kit's slide transitions (ui.transition) under the names the root host imports.

fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition = kitEnterTransition()

fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition = kitExitTransition()
