/*
 * Builds the navigation drawer for the mail screen: a themed modal drawer whose sheet lists
 * mailboxes and holds action buttons, plus the dialogs it opens. mailboxScaffold gets
 * NavDrawerViewModel, collects its state and passes that state and the view model's methods down
 * to drawerSheet. drawerSheet then forwards them to the list rows, the header and the bottom
 * buttons. The create-mailbox dialog is driven by a local flag. The options dialog is driven by
 * the view model's selectedMailBox.
 */
package app.mail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.mail.ui.ActionButton
import app.home.DrawerUiState
import app.home.NavDrawerViewModel
import app.mail.model.MailBoxEntity
import app.mail2.ThemeHost
import app.mail2.currentColorScheme
import app.mail2.localColorScheme
import app.ui.dialog.MailBoxDialog
import app.ui.dialog.MailBoxOptionsDialog

val defaultSize = 50f


/**
 * Renders one full-width ActionButton with 12dp side padding. In drawerSheet its click opens the
 * dialog passed in as showEmcDialog.
 */
@Composable
fun mailboxContent(
    state: DrawerUiState,
    onClick: () -> Unit,
) {
    val account = state.account
    Row(modifier = Modifier.fillMaxWidth()) {
        ActionButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        )
    }
}

/**
 * The drawer's open or closed position comes from drawerState, which starts closed by default. The
 * drawer content only closes itself through the caller's toggleDrawer. Both dialogs are composed
 * beside the drawer rather than inside it, so they draw over the whole screen.
 */
@Composable
fun mailboxScaffold(
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    toggleDrawer: () -> Unit,
    showInviteDialog: () -> Unit,
    showEmcDialog: () -> Unit,
    content: @Composable () -> Unit,
) {
    ThemeHost.ThemedContent {
        val viewModel = hiltViewModel<NavDrawerViewModel>()
        val state = viewModel.state.collectAsState()
        // The flag is kept with remember, so it survives recomposition but not leaving the
        // composition. The create dialog's dismiss lambda sets it back to false.
        var showCreateMailBoxDialog by remember { mutableStateOf(false) }
        val openCreateMailBoxDialog = { showCreateMailBoxDialog = true }
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet(
                    drawerContainerColor = currentColorScheme.drawerContainer,
                    drawerContentColor = localColorScheme.current.drawerContent,
                ) {
                    drawerSheet(
                        toggleDrawer,
                        viewModel::showMailBox,
                        openCreateMailBoxDialog,
                        viewModel::showMoreOptions,
                        showInviteDialog,
                        showEmcDialog,
                        state.value
                    )
                }
            },
            drawerState = drawerState,
            content = content,
        )

        if (showCreateMailBoxDialog) {
            MailBoxDialog(
                { showCreateMailBoxDialog = false },
                viewModel::createMailBox
            )
        }

        // The options dialog is shown whenever the state holds a selected mailbox. It is closed
        // through viewModel.dismissMoreOptions, not through a local flag.
        val selectedMailBox = state.value.selectedMailBox
        if (selectedMailBox != null) {
            MailBoxOptionsDialog(
                selectedMailBox,
                viewModel::dismissMoreOptions,
                viewModel::updateMailBox,
                viewModel::deleteMailBox
            )
        }
    }
}

/**
 * Renders the invite button at full width with the same 12dp side padding as mailboxContent.
 */
@Composable
fun toolbar(
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.Companion.fillMaxWidth()
    ) {
        InviteButton(
            onClick = onClick,
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        )
    }
}

/**
 * Despite its name, it draws a horizontal divider inset 16dp on each side.
 */
@Composable
fun verticalSpacer() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}

@Composable
fun drawerSheet(
    toggleDrawer: () -> Unit,
    onShowMailBox: (MailBoxEntity) -> Unit,
    showCreateMailBoxDialog: () -> Unit,
    onShowMoreOptions: (MailBoxEntity) -> Unit,
    showInviteDialog: () -> Unit,
    showEmcDialog: () -> Unit,
    state: DrawerUiState,
) {
    // The column fills the whole sheet, so the list's 85 percent height and the bottom area's
    // remaining space are measured against the full sheet height.
    Column(
        Modifier
            .background(color = localColorScheme.current.drawerContainer)
            .fillMaxSize()
    ) {
        // Opening a mailbox also closes the drawer.
        val onMailBoxClick: (MailBoxEntity) -> Unit = { mailBox ->
            onShowMailBox(mailBox)
            toggleDrawer()
        }
        // For example, on an 800dp sheet the list gets 680dp and scrolls inside it, leaving up to
        // 120dp for the buttons below.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.85f)
        ) {
            item {
                DrawerHeader(
                    onClose = toggleDrawer,
                    onCreateMailBox = showCreateMailBoxDialog
                )
            }
            // Built-in mailboxes come first, then custom ones, each list in its own order. The
            // items have no keys, so rows are matched by position.
            items(state.mailboxes + state.customMailboxes) { mailBox ->
                MailBoxRow(
                    mailBox = mailBox,
                    onClick = { onMailBoxClick(mailBox) },
                    onMoreOptions = { onShowMoreOptions(mailBox) }
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth()) {

            // The weighted spacer takes whatever height the buttons leave in the remaining space,
            // which pushes them to the bottom of the sheet.
            Spacer(modifier = Modifier.weight(1f))

            mailboxContent(state, showEmcDialog)

            toolbar(showInviteDialog)

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
