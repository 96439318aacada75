// Stand-in: navigation-compose's NavHostKt (shrunk name i2.p_2): b is NavHost(navController, startDestination,
// enter, exit, popEnter and popExit transitions, builder), under the parameter names its caller uses.
package i2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

object p_2 {
    /**
     * Each transition lambda's result is cast, so one returning anything but the matching
     * EnterTransition or ExitTransition throws ClassCastException; modifier and contentAlignment
     * keep NavHost's defaults.
     */
    @Composable
    @JvmStatic
    fun b(
        navGraphDeepLinks: NavHostController,
        navGraphRoute: String,
        defaultRoute: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
        defaultArguments: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
        defaultDeepLinks: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
        defaultEnterFilterAction: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?,
        inGraphBuilderAction: (NavGraphBuilder) -> Unit,
    ) = NavHost(
        navController = navGraphDeepLinks,
        startDestination = navGraphRoute,
        enterTransition = { defaultRoute(this) as EnterTransition },
        exitTransition = { defaultArguments(this) as ExitTransition },
        popEnterTransition = { defaultDeepLinks(this) as EnterTransition },
        popExitTransition = { defaultEnterFilterAction(this) as ExitTransition },
        builder = inGraphBuilderAction,
    )
}
