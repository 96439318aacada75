/*
 * Wraps the Compose Navigation NavHost so callers get 700 ms fade transitions by default in place
 * of the library's own defaults. Every argument is passed through unchanged, and only the default
 * values differ. The pop transitions default to whatever enter and exit transitions the caller
 * supplied, so overriding enterTransition alone also changes the animation used when navigating
 * back.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

@Composable
public fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    route: String? = null,
    enterTransition: (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)
    = DefaultEnterTransition,
    exitTransition: (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
        DefaultExitTransition,
    popEnterTransition: (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) =
        enterTransition,
    popExitTransition: (@JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition) =
        exitTransition,
    builder: NavGraphBuilder.() -> Unit
) {
    // The fully qualified name is required because this function is also called NavHost; an
    // unqualified call would resolve to itself and recurse.
    androidx.navigation.compose.NavHost(
        navController, startDestination, modifier, contentAlignment, route,
        enterTransition, exitTransition, popEnterTransition, popExitTransition,
        builder = builder
    )
}
