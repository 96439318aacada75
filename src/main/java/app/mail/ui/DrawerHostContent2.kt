/*
 * Builds the drawer screen from a coroutine scope, a drawer state that starts closed, two dialog
 * flags, a snackbar host and the Hilt view model, whose collected state drives a LaunchedEffect.
 * The kind-coded helper classes turn these objects into plain callbacks: DrawerLaunchAction
 * toggles the drawer, DrawerConfirmAction and DrawerDialogAction set a dialog flag to true, and
 * DrawerEventHandler shows snackbar events. Each dialog is composed only while its flag is true
 * and clears the flag through its dismiss lambda. Everything ends up in a Scaffold whose content
 * is DrawerScaffoldContent.
 */
package app.mail.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.home.NavDrawerViewModel as MailBoxViewModel
import app.home.DrawerUiState as NavState
import app.mailbox.SnackBarEvent
import app.ui.dialog.MailBoxDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
@Composable
fun DrawerHostContent2(mailboxState: NavHostController, listState: NavHostController) {
    var scope: CoroutineScope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    // BackHandler is composed only while the drawer is open, so back closes the drawer then and is
    // otherwise left to other back handlers.
    if (drawerState.currentValue == DrawerValue.Open) {
        BackHandler { scope.launch { drawerState.close() } }
    }

    // This callback is not remembered, so a new one is built on every recomposition.
    val action = DrawerLaunchAction(0, scope, drawerState) as () -> Unit

    val showDeleteConfirmationDialog = remember { mutableStateOf(false) }
    val onDeleteCancelled = remember { DrawerConfirmAction(0, showDeleteConfirmationDialog) } as () -> Unit
    if (showDeleteConfirmationDialog.value) {
        MailBoxDialog({ showDeleteConfirmationDialog.value = false })
    }

    val showDialog = remember { mutableStateOf(false) }

    val onRenameCancelled = remember { DrawerDialogAction(0, showDialog) } as () -> Unit

    if (showDialog.value) {
        MailboxActionDialog({ showDialog.value = false })
    }

    // A second scope serves the snackbar listener, apart from the scope used for the drawer.
    val step = rememberCoroutineScope()

    var handler = remember { SnackbarHostState() }

    var listener = DrawerEventHandler(0, handler, step)

    var mbvm: MailBoxViewModel = hiltViewModel()

    var mailBoxComposeState = mbvm.state.collectAsState()

    val context: Context = LocalContext.current
    val items = mailBoxComposeState.value.events
    // The effect is keyed on events, so whenever that value changes the running effect is
    // cancelled and started again.
    LaunchedEffect(items, block = drawerEventHandler(listener as (SnackBarEvent) -> Unit, context, mbvm, mailBoxComposeState))

    Scaffold(
        snackbarHost = {
            SnackbarHost(handler)
        },
        content = { padding ->
            DrawerScaffoldContent(
                drawerState,
                action,
                onDeleteCancelled,
                onRenameCancelled,
                mailboxState,
                listState,
                padding
            )
        }
    )
}
