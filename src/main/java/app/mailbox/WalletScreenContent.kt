/*
 * Hosts the mailbox screen. It takes a MailBoxViewModel from Hilt and shows EmptyMailbox while
 * there are no mailboxes; otherwise it wires MailBoxScreen to message, settings, compose and
 * backup actions. A backup tap runs WalletBackupRequest, which starts the wallet activity through
 * walletLauncher, and the result returns through WalletOpenHandler. While a mailbox other than the
 * first is shown, back selects the first mailbox.
 */
package app.mailbox

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

@Composable
fun WalletScreenContent(
    onBackup: () -> Unit,
    onShowMessage: (String, Int) -> Unit,
    navController: NavHostController
) {
    val viewModel: MailBoxViewModel = hiltViewModel<MailBoxViewModel>()
    val state = viewModel.state.collectAsState().value

    if (state.mailBoxes.isEmpty()) {
        EmptyMailbox()
    } else {

        // The list is not empty in this branch, so this is always the first mailbox.
        val preferredMailbox = state.mailBoxes.firstOrNull() // choose a mailbox to query

        // For mailboxes [A, B] with B shown, this is false, so back switches to A.
        val hasPreferredMailbox = state.mailBox == preferredMailbox

        if (preferredMailbox != null && !hasPreferredMailbox) {
            // while another mailbox is shown, back is handled by the view model
            BackHandler {
                viewModel.selectMailbox(preferredMailbox)
            }
        }

        val context = LocalContext.current

        // The result callback builds a new WalletOpenHandler for each result, using the current
        // context.
        val walletLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            WalletOpenHandler(context,viewModel).invoke(result)
        }

        MailBoxScreen(
            onSideMenuTapped = onBackup,
            navigateToMail = remember(onShowMessage) { { mail: ui.item.UiEmailItem -> onShowMessage(mail.mailbox, mail.id) } },
            navigateToSettings = NavigateSettingsAction(navController),
            navigateToCompose = LaunchComposeAction(context),
            onBackupRequested = WalletBackupRequest(context,walletLauncher),
            viewModel = viewModel
        )

    }

}
