/*
 * Renders NavScreen with a callback that pops one back stack entry and with the current value of a
 * shared integer state.
 */
package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import settings.aliases.NavScreen

class LoadingComposable(private val composer: NavHostController, private val visibilityCount: MutableIntState) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Reading intValue during composition makes this destination recompose whenever that shared
    // state changes.
    NavScreen({ composer.popBackStack() }, visibilityCount.intValue)
  }
}
