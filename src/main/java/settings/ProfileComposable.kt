/*
 * Navigation destination for the reveal keys settings screen; its up action pops one entry off the
 * injected controller's back stack.
 */
package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import settings.revealkeys.SettingsRevealKeysScreen

class ProfileComposable(private val navController: NavHostController) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // The scope and backStackEntry arguments are not used.
    SettingsRevealKeysScreen(
      navigateUp = { navController.popBackStack() },
    )
  }
}
