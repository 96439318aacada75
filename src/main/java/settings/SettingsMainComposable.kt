/*
 * Hosts a nested settings graph with its own controller, starting at "settings_main_screen", with
 * defaultSpec for enter and pop enter and fade-out for exits.
 */
package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import t.U_2
import ui.transition.defaultSpec

class SettingsMainComposable(private val navController: NavHostController) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Remembered, so the inner controller and its back stack persist across recompositions.
    val preferencesNavController = rememberNavController()
    // Alias id picked on the main screen, read by the aliases screen
    val preferences = remember { mutableIntStateOf(0) }
    // U_2 receives both controllers, the shared state and 1, and is handed to NavHost as the graph
    // builder.
    val builder = U_2(navController, preferencesNavController, preferences, 1)
    NavHost(
      navController = preferencesNavController,
      startDestination = "settings_main_screen",
      enterTransition = { defaultSpec() },
      exitTransition = { fadeOut() },
      popEnterTransition = { defaultSpec() },
      popExitTransition = { fadeOut() },
      builder = builder
    )
  }
}
