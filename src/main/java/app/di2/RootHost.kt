/*
 * Hosts the app's top-level navigation and handles one-shot home events and the
 * notification-permission rationale dialog. Events from the home view model are handled one at a
 * time. The first event goes to the action handler or to the permission check, and is then removed
 * by id, which changes the effect key and lets the next event run. The permission check only sets
 * a remembered flag, and that flag alone decides whether the rationale dialog is composed after
 * the NavHost. The NavHost starts at the drawer host, which also takes the deep link, and offers
 * mail-details and settings routes.
 */
package app.di2

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navDeepLink
import app.home.HomeEvent
import app.home.HomeUiState
import app.home.HomeViewModel
import app.mail.ui.DeepLinkConfig
import app.mail.ui.DrawerHostContent2
import app.maildetails.MailDetailsScreenContent2
import app.settings.main.PushNotificationsPermissionRationale
import action.AppAction
import settings.SettingsMainComposable
import transition.defaultSpec
import transition.enterTransition
import transition.exitTransition
import kotlinx.coroutines.flow.update

@Composable
fun RootHost(
    actionHandler: (AppAction) -> Unit,
    homeViewModel: HomeViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    val navController = rememberNavController()
    // This second controller is handed to the drawer host as its mailbox state, while the first
    // one drives the top-level routes below.
    val navMailboxController = rememberNavController()
    // Remembered so the dialog flag survives recomposition; requestPermission sets it and either
    // dialog callback clears it.
    val shouldShowRationale = remember {
        mutableStateOf(false)
    }

    // Does nothing below Android 13 or when the permission is already granted, so the rationale
    // appears only while POST_NOTIFICATIONS is still missing.
    val requestPermission = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                val activity = context as Activity
                // The result is not used; the rationale dialog is shown either way.
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
                shouldShowRationale.value = true
            }
        }
    }

    val homeUiState by homeViewModel.uiState.collectAsState()
    // Keyed on the events list, so removing the handled event restarts the effect for the next
    // one, and an empty list ends the cycle.
    LaunchedEffect(key1 = homeUiState.events) {
        if (homeUiState.events.isNotEmpty()) {
            val event = homeUiState.events.first()

            if (event is HomeEvent.ActionRequiredEvent) {
                actionHandler.invoke(event.actionRequired)
            } else if (event is HomeEvent.RequestingPushNotificationPermissionEvent) {
                requestPermission.invoke()
            }
            // Filtering by id drops every queued event that shares the handled event's id, not
            // just the first one.
            homeViewModel.state.update { state ->
                HomeUiState(state.events.filter { it.id != event.id })
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = "drawer_host",
        enterTransition = { enterTransition() },
        exitTransition = { fadeOut() },
        popEnterTransition = { defaultSpec() },
        popExitTransition = { exitTransition() },
    ) {
        val deepLink = navDeepLink {
            uriPattern = DeepLinkConfig.deepLinkUrlPatten
        }
        composable("drawer_host", deepLinks = listOf(deepLink)) {
            DrawerHostContent2(mailboxState = navMailboxController, listState = navController)
        }
        // Both path segments are read from the back stack entry passed in as it; onLinkClick pops
        // the entry instead of navigating up.
        composable(route = "mailbox/{mailBoxId}/mail/{mailId}") {
            MailDetailsScreenContent2(
                navController,
                onBack = {
                    navController.navigateUp()
                }, onLinkClick = {
                    navController.popBackStack()
                }
            ).invoke(this, it)
        }
        composable("graph-settings") {
            SettingsMainComposable(navController)(this, it)
        }
    }

    if (shouldShowRationale.value) {
        // Both callbacks only clear the flag, which removes the dialog on the next recomposition.
        PushNotificationsPermissionRationale({ shouldShowRationale.value = false }, onDismiss = {
            shouldShowRationale.value = false
        })
    }
}
