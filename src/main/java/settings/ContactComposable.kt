/*
 * Navigation destination for the email filter settings screen; navigating up pops a single entry
 * off the constructor-supplied controller.
 */
package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import privacy.settings.SettingsEmailFilterScreen

class ContactComposable(private val navController: NavHostController) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Scope and back stack entry are ignored.
    SettingsEmailFilterScreen(
      navigateUp = { navController.popBackStack() }
    )
  }
}
