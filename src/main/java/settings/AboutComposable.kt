/*
 * Renders the rewards settings screen as a navigation destination; dismissing it pops one entry
 * off the injected controller's back stack.
 */
package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import privacy.settings.SettingsEmcRewardsScreen

class AboutComposable(private val constraintLayoutScope: NavHostController) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    // Scope and back stack entry go unused here.
    SettingsEmcRewardsScreen(
      onDismiss = { constraintLayoutScope.popBackStack() },
    )
  }
}
