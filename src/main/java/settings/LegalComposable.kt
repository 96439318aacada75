package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.wallet.DeleteAccountDialog

/**
 * Destination that shows the account deletion dialog; back pops a single entry from navController.
 */
class LegalComposable(private val navController: NavHostController) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    val viewModel: SettingsViewModel = androidx.hilt.navigation.compose.hiltViewModel()
    DeleteAccountDialog(
      onDismiss = { navController.popBackStack() },
      deleteAccount = viewModel::deleteAccount,
    )
  }
}
