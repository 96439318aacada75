/*
 * Builds the settings screen from the view model's state and sends user actions onward. Row clicks
 * go by destination string to navigation callbacks, to a browser or, for backup, to an event added
 * to the state's event list. A LaunchedEffect takes the first queued event, shows a snackbar or
 * starts the wallet activity, and then passes the event to dismissEvent. The wallet's result
 * either opens the compose-email screen or reports a failure. Switch changes go by title resource
 * to view model calls.
 */
package app.settings.main

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.composemail.MailComposeAction
import com.zalnelia.zalnelia_android.composemail.ComposeEmailActivity
import store.Mode as ThemeMode
import app.mailbox.SnackBarEvent
import app.settings.GroupList
import ui.snackbar.showSnackbarMessage as showSnackBar
import app.ui.controls.TopAppBar
import app.util3.openUrl
import app.wallet2.WalletActionResult
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.SettingsViewModel

/**
 * Navigation is left to the caller through the three callbacks, and alias screens are picked by an
 * integer index; the view model defaults to the Hilt-provided instance.
 */
@Composable
fun SettingsMainScreen(navigateUp: () -> Unit, navigateTo: (String) -> Unit, navigateToAliases: (Int) -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the snackbar host and its queue survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Snackbars are launched on the composition's coroutine scope, so handlers only need to pass
    // the event.
    val showSnackBarEvent: (SnackBarEvent) -> Unit = { event ->
        showSnackBar(snackbarHostState, coroutineScope, event)
    }
    // Read here to serve as the key of the effect below, so that effect restarts whenever the
    // event list changes.
    val events = uiState.events
    // Any result other than success reports a generic failure and opens no compose screen.
    val walletResultHandler: (WalletActionResult) -> Unit = { walletActionResult ->
        if (walletActionResult is WalletActionResult.SuccessResult) {
            ComposeEmailActivity.Navigator.start(context, MailComposeAction.BACKUP_WALLET, walletActionResult.result)
        } else {
            viewModel.reportGenericFailure()
        }
    }

    // Must be registered during composition, before the effect below can launch it; the wallet's
    // result is parsed by RESULT_PARSER and then handed to walletResultHandler.
    val launcherWallet = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        WalletActivity.RESULT_PARSER(result, walletResultHandler)
    }

    // Each run handles only the first event and then dismisses it; a later change to events
    // restarts this effect for whatever remains, so events are handled in the order they were
    // added.
    LaunchedEffect(key1 = events) {
        if (uiState.events.isNotEmpty()) {
            val stateEvent = uiState.events.first()
            when (stateEvent)  {
                SettingsViewModel.Event.NotVerified -> {
                    // Only the message is filled in; the other three snackbar fields stay null.
                    showSnackBarEvent(SnackBarEvent(context.getString(2131951726), null, null, null))
                }
                SettingsViewModel.Event.BackupRequested -> {
                    // The wallet result comes back through launcherWallet's callback rather than
                    // here.
                    val walletIntent = WalletActivity.createIntent(context, "ENTROPY")
                    launcherWallet.launch(walletIntent)
                }
                SettingsViewModel.Event.GenericFailure -> {
                    showSnackBarEvent(SnackBarEvent(context.getString(2131951917), null, null, null))
                }
            }
            // Runs after every branch, so a handled event is never processed twice by this effect
            // run.
            viewModel.dismissEvent(stateEvent)
        }
    }
    if (uiState.isRequestingPushPermissionsDialog) {
        // OK asks for the permission, and a grant turns push on; either way the dialog then hides.
        PushNotificationsPermissionRationale(viewModel::resetUiState, viewModel::resetUiState)
    }
    Scaffold(
        topBar = { TopAppBar(stringResource(2131952268), onNavigateBack = navigateUp) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        GroupList(
            uiState,
            uiState.settingsGroups,
            { destination: String ->
                when (destination) {
                    "settings_delete_account_screen" -> navigateTo(destination)
                    "settings_aliases_us_screen" -> navigateToAliases(1)
                    "settings_secondary_email_screen" -> navigateTo(destination)
                    "https://company.example/legal/terms-and-conditions" -> openUrl(context, destination)
                    "settings_aliases_ens_screen" -> navigateToAliases(0)
                    "settings_aliases_freename_screen" -> navigateToAliases(2)
                    "settings_reveal_keys_screen" -> navigateTo(destination)
                    "settings_email_filter_screen" -> navigateTo(destination)
                    "settings_emc_rewards_screen" -> navigateTo(destination)
                    "https://company.example/legal/privacy-policy" -> openUrl(context, destination)
                    "settings_back_up_email_screen" -> {
                        // New events are appended, so events already pending stay queued; a null
                        // account counts as able to back up, so it gets BackupRequested, while an
                        // account with verified false gets NotVerified.
                        viewModel.mutableUiState.update { state ->
                            val account = viewModel.accountRepository.getCurrentAccount()
                            // Accounts that cannot back up get a notice; everyone else goes to the wallet flow
                            val event = if (account != null && !account.verified) {
                                SettingsViewModel.Event.NotVerified
                            } else {
                                SettingsViewModel.Event.BackupRequested
                            }
                            state.copy(events = state.events + event)
                        }
                    }
                }
            },
            { titleRes: Int, checked: Boolean ->
                when (titleRes) {
                    // The new value is saved only when the system reports that notifications are
                    // enabled for the app; otherwise only the rationale dialog flag is set and
                    // checked is dropped.
                    2131952224 -> {
                        if (NotificationManagerCompat.from(viewModel.context).areNotificationsEnabled()) {
                            // Launched in the view model's scope on its IO dispatcher, so the
                            // update is tied to the view model rather than to this composition.
                            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                                viewModel.updatePushNotifications(checked)
                            }
                        } else {
                            viewModel.mutableUiState.update { it.copy(isRequestingPushPermissionsDialog = true) }
                        }
                    }
                    // These three switches share one save call keyed by their title resource; a
                    // titleRes matching no branch is ignored.
                    2131951854 -> {
                        viewModel.viewModelScope.launch { viewModel.saveSwitchSetting(titleRes, checked) }
                    }
                    2131951850 -> {
                        viewModel.viewModelScope.launch { viewModel.saveSwitchSetting(titleRes, checked) }
                    }
                    2131952331 -> {
                        viewModel.viewModelScope.launch { viewModel.saveSwitchSetting(titleRes, checked) }
                    }
                    2131951797 -> {
                        // For example, checked true gives DARK; the mode is stored in the
                        // repository and copied into uiState so the screen reflects it without
                        // waiting for a reload.
                        val themeMode = if (checked) ThemeMode.DARK else ThemeMode.LIGHT
                        viewModel.themeRepository.setThemeMode(themeMode)
                        viewModel.mutableUiState.update { it.copy(themePreference = themeMode) }
                    }
                }
            },
            Modifier.padding(paddingValues),
        )
    }
}
