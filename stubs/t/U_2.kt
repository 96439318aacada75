// Stand-in: the app's merged navigation-graph lambda (R8) that SettingsMainComposable hands NavHost: the settings pages' route table.
package t

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import settings.AboutComposable
import settings.ComposableScreenLambda
import settings.ContactComposable
import settings.LegalComposable
import settings.LoadingComposable
import settings.ProfileComposable
import settings.SettingsAliasesComposable

/**
 * Registers the settings pages on the nested controller [navController]: the hub closes settings
 * through [rootNavController]; [preferences] carries the alias tab the hub opens. [id] picks the
 * merged lambda; 1 is the settings graph, the only one the app builds.
 */
class U_2(
    private val rootNavController: NavHostController,
    private val navController: NavHostController,
    private val preferences: MutableIntState,
    private val id: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        require(id == 1) { "Unknown graph $id" }
        builder.composable("settings_main_screen") { SettingsAliasesComposable(rootNavController, navController, preferences)(this, it) }
        builder.composable("settings_aliases_screen") { LoadingComposable(navController, preferences)(this, it) }
        builder.composable("settings_email_filter_screen") { ContactComposable(navController)(this, it) }
        builder.composable("settings_emc_rewards_screen") { AboutComposable(navController)(this, it) }
        builder.composable("settings_reveal_keys_screen") { ProfileComposable(navController)(this, it) }
        builder.composable("settings_delete_account_screen") { LegalComposable(navController)(this, it) }
        builder.composable("settings_secondary_email_screen") { ComposableScreenLambda(navController)(this, it) }
    }
}
