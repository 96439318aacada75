/*
 * Navigation destination for the secondary email settings screen; its up action pops one entry
 * from the controller given at construction.
 */
package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ui.settings.secondaryemail.SettingsSecondaryEmailScreen

/**
 * The controller is held for the object's lifetime and read only inside the up callback.
 */
class ComposableScreenLambda(
  private val localNavController: NavHostController
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    SettingsSecondaryEmailScreen(
      navigateUp = { localNavController.popBackStack() }
    )
  }
}
