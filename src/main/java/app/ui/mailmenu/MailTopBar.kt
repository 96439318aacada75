/*
 * Builds the top bar of the mail detail screen: a back button, an empty title, and actions for
 * reply, read-state toggle and trash, plus a menu trigger that receives the remaining message
 * callbacks. Each action passes the current email to its callback and does nothing while the email
 * is null. The menu trigger only sets menuExpanded to true, and the same state object is handed to
 * messageActions as its state.
 */
package app.ui.mailmenu

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mail.model.DecryptedEmailDetail
import app.mail2.ThemeHost
import app.ui.controls.BackButton
import Q.p
import app.ui.controls.ToolbarIconButton
import app.ui.controls.UnreadToggleIcon

/**
 * When the caller supplies no menuExpanded, the state is remembered at this call site. It then
 * survives recomposition but cannot be controlled from outside. Passing a state lets a parent open
 * or close the menu.
 */
@Composable
fun MailTopBar(
    onBack: () -> Unit,
    email: DecryptedEmailDetail?,
    onReply: (DecryptedEmailDetail) -> Unit,
    onReplyAll: (DecryptedEmailDetail) -> Unit,
    onForward: (DecryptedEmailDetail) -> Unit,
    onToggleSeen: (DecryptedEmailDetail) -> Unit,
    onToggleFavorite: (DecryptedEmailDetail) -> Unit,
    onTrashMail: (DecryptedEmailDetail) -> Unit,
    onJunkMail: (DecryptedEmailDetail) -> Unit,
    menuExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // The title slot gets the shared empty lambda, so the bar shows no title text.
    TopAppBar(
        title = ComposableSingletons.emptyContent,
        modifier = Modifier.fillMaxWidth(),
        actions = {
            IconButton(
                onClick = {
                    email?.let(onReply)
                },
                content = ComposableSingletons.iconContent
            )
            UnreadToggleIcon(
                unread = !(email?.emailDetail?.seen ?: true),
                onClick = {
                    email?.let(onToggleSeen)
                }
            )
            ToolbarIconButton(
                onClick = {
                    email?.let(onTrashMail)
                },
            )
            messageActions(
                onClick = {
                    menuExpanded.value = true
                },
                email = email,
                onReplyAll = onReplyAll,
                onForward = onForward,
                onToggleSeen = onToggleSeen,
                onToggleFavorite = onToggleFavorite,
                onJunkMail = onJunkMail,
                state = menuExpanded,
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Q.p0_2.a_6.current.p),
        navigationIcon = {
            BackButton(
                tint = ThemeHost.LocalExtendedColors.current.onSearchContainer,
                onBackTapped = { onBack() }
            )
        }
    )
}
