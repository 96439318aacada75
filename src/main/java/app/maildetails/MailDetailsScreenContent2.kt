/*
 * Composable entry point for the mail details destination. It resolves a MailDetailViewModel from
 * the current view model store owner and starts a one-time load for the given back stack entry
 * through MailDetailsLoader. It also wires a compose-email callback whose launched screen, on an
 * OK result, pops the outer navController. That callback, the back and link callbacks and the view
 * model go into MailDetailsNavGraphBuilder. The builder is then passed to p_2.b together with a
 * separately remembered nav controller.
 */
package app.maildetails

import timber.log.Timber
import A0.G_2
import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.mail.model.DecryptedEmailDetail
import app.composemail.MailComposeAction
import com.zalnelia.zalnelia_android.composemail.ComposeEmailActivity
import f.e_2
import i2.p_2

internal class MailDetailsScreenContent2(
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val onLinkClick: (url: String) -> Unit

) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val context = LocalContext.current

        // Resolve the view model from the current ViewModelStoreOwner
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory: Kb.b_2 = X1.a_2.a(viewModelStoreOwner)
        // Owners with a default factory supply their own creation extras; every other owner gets
        // CreationExtras.Empty.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty

        val viewModel: MailDetailViewModel = b2.b_2.c(
            MailDetailViewModel::class.java,
            viewModelStoreOwner,
            factory,
            extras
        )

        // Keyed on Unit, so the load runs once when this content enters composition and is not
        // restarted by recomposition; leaving composition cancels it.
        LaunchedEffect(Unit) {
            MailDetailsLoader(
                backStackEntry = backStackEntry,
                viewModel = viewModel
            ).load()
        }

        // Only RESULT_OK from the compose screen calls navController.popBackStack(). Any other code is only
        // logged as a warning.
        val launcher = G_2.L(e_2())
            { result ->
                if (result.a == Activity.RESULT_OK) {
                    navController.popBackStack()
                } else {
                    Timber.w("Unhandled result code: ${result.a}")
                }
            }

        // Each call builds a compose-screen intent from the chosen mode and the optional message
        // being replied to, with null as the last argument. It hands the intent to the launcher,
        // so the result callback above decides whether to pop back.
        val onComposeEmail: (
            composeMode: MailComposeAction,
            replyToMessage: DecryptedEmailDetail?
        ) -> Unit = { composeMode, replyToMessage ->
            val intent = ComposeEmailActivity.Navigator.createIntent(
                context,
                composeMode,
                replyToMessage,
                null
            )
            launcher.a(intent)
        }

        // A controller remembered across recompositions, separate from the outer navController
        // that the compose result pops.
        val deepLinks = rememberNavController()
        // onLinkClick is supplied to the builder as onSearchQuery, and the compose callback as
        // content.
        val content = MailDetailsNavGraphBuilder(
            onBack = onBack,
            content = onComposeEmail,
            onSearchQuery = onLinkClick,
            viewModel = viewModel
        )

        // Passes the remembered controller, the fixed route string and the default route,
        // argument, deep-link and filter values to p_2.b along with the graph builder.
        p_2.b(
            navGraphDeepLinks = deepLinks,
            navGraphRoute = "mail_details_main_screen",
            defaultRoute = NavHostDefaultRoute,
            defaultArguments = NavHostBlankScreen,
            defaultDeepLinks = NavHostAlternateRoute,
            defaultEnterFilterAction = NavHostBlankSecondary,
            inGraphBuilderAction = content
        )

    }
}
