package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.wallet.PasswordSetState

/**
 * Destination that shows PasswordSetState.Content; back pops a single entry from navController.
 */
class LegalComposable(private val navController: NavHostController) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    PasswordSetState.Content(
      onClickNavigateBack = { navController.popBackStack() },
    )
  }
}
