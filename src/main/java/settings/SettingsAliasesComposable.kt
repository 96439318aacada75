/*
 * Main settings screen inside a nested graph: up pops the outer controller, while plain targets
 * and the aliases screen navigate the inner one.
 */
package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings.main.SettingsMainScreen

class SettingsAliasesComposable(
  private val rootNavController: NavHostController,
  private val navController: NavHostController,
  private val preferences: MutableIntState
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Writes the picked integer to shared state before navigating, so it is already set when
    // "settings_aliases_screen" composes; picking 5 stores 5.
    val openAliasSettings = { it: Int ->
        preferences.intValue = it
        navController.navigate("settings_aliases_screen")
        Unit
    }
    SettingsMainScreen(
      navigateUp = { rootNavController.popBackStack() },
      navigateTo = { navController.navigate(it) },
      navigateToAliases = openAliasSettings,
    )
  }
}
