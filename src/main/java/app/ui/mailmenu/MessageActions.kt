package app.ui.mailmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.mail.model.DecryptedEmailDetail
import app.mail2.LocalColorScheme
import app.ui.controls.moreOptions

/**
 * Composable for showing additional actions for a message such as marking unread,
 * adding favorite, replying etc.
 *
 * @param onClick lambda with a callback when this composable is clicked
 * @param email [DecryptedEmailDetail] object to act on from some of the additional actions
 * @param onReplyAll lambda with a callback when the user taps on reply all
 * @param onForward lambda with a callback when the user taps on forward
 * @param onToggleSeen lambda with a callback when the user taps to toggle seen/unseen
 * @param onToggleFavorite lambda with a callback when the user taps to toggle favorite
 * @param onJunkMail lambda with a callback when the user taps on junk mail
 * @param state whether the additional actions menu is expanded
 */
@Composable
fun messageActions(
    onClick: () -> Unit,
    email: DecryptedEmailDetail?,
    onReplyAll: (DecryptedEmailDetail) -> Unit,
    onForward: (DecryptedEmailDetail) -> Unit,
    onToggleSeen: (DecryptedEmailDetail) -> Unit,
    onToggleFavorite: (DecryptedEmailDetail) -> Unit,
    onJunkMail: (DecryptedEmailDetail) -> Unit,
    state: MutableState<Boolean> = remember {
        // Defaults to collapsed, and the state is remembered per call site, so a caller that
        // passes none cannot open the menu from outside.
        mutableStateOf(false)
    }
) {
    moreOptions(
        onClick = onClick,
        tint =
            LocalColorScheme.current.onSearchContainer,
    ) {

        // Visibility is read straight from state. Dismissing only writes false back and never
        // calls onClick, so closing the menu is not reported as a click.
        DropdownMenu(
            expanded = state.value,
            onDismissRequest = { state.value = false },
            modifier =
                Modifier.fillMaxWidth(1f).background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RectangleShape,
                ),
        ) {

            // A null email, or one without a detail, counts as seen. The menu then offers the seen
            // state's toggle rather than failing.
            EmailMenuContent(
                onReplyAll = onReplyAll,
                onForward = onForward,
                onToggleFavorite = onToggleFavorite,
                onToggleSeen = onToggleSeen,
                onJunkMail = onJunkMail,
                expandedState = state,
                email = email,
                isSeen = email?.emailDetail?.seen ?: true
            ).run { Content() }
        }
    }
}
