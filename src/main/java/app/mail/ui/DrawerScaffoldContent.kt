/*
 * Hands the drawer state and the three callbacks to mailboxScaffold and fills its body with
 * MailboxPaneContent, which gets drawerActions as its onClose callback.
 */
package app.mail.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun DrawerScaffoldContent(
    drawerState: DrawerState,
    drawerActions: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    mailboxState: NavHostController,
    listState: NavHostController,
    padding: PaddingValues
) {
    mailboxScaffold(drawerState, drawerActions, onDismiss, onConfirm) {
        MailboxPaneContent(mailboxState, padding, listState, drawerActions)
    }
}
