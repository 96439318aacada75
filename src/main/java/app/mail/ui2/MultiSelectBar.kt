/*
 * Toolbar for multi-selection mode that shows the selection count and offers move, read, favorite
 * and trash actions. Mail-changing actions pass the current selectedItems to caller callbacks. The
 * bar itself keeps only menu visibility, locally for the mailbox menu and in showMailBoxSheet,
 * which the caller may supply.
 */
package app.mail.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.mail.model.MailBoxEntity
import app.mail2.localColorScheme
import app.menu.mailActions
import app.menu.mailBoxMenu
import app.ui.controls.BackButton
import app.ui.controls.ToolbarIconButton
import app.ui.controls.UnreadToggleIcon
import mail.DefaultFolders
import ui.item.UiEmailItem

@Composable
fun MultiSelectBar(mailBoxes: List<MailBoxEntity>, selectedItems: List<UiEmailItem>, onCancelMultiSelect: () -> Unit, onTrashMail: (List<UiEmailItem>) -> Unit, onSetFavoriteState: (List<UiEmailItem>, Boolean) -> Unit, onMoveToMailBox: (List<UiEmailItem>, MailBoxEntity) -> Unit, onSetMailReadState: (List<UiEmailItem>, Boolean) -> Unit, showMailBoxSheet: MutableState<Boolean> = remember { mutableStateOf(false) }) {
    // On an empty selection both all() calls return true, so the toggles behave as if every item
    // were read and favorited.
    val allRead = selectedItems.all { it.seen }
    val allFavorited = selectedItems.all { it.flagged }
    val isMailBoxMenuVisible = remember { mutableStateOf(false) }

    // Remembered so both menus get the same lambda instance across recompositions; it only opens
    // the mailbox menu.
    val onMoveClick: () -> Unit = remember { { isMailBoxMenuVisible.value = true } }
    val onShowMailBoxSheet: () -> Unit = {
        showMailBoxSheet.value = true
    }
    val iconTint = localColorScheme.current.onSearchContainer
    // Does nothing if mailBoxes has no entry whose path equals DefaultFolders.quickMoveTarget.path.
    val onMoveToDefaultMailBox: () -> Unit = {
        mailBoxes.firstOrNull { it.path == DefaultFolders.quickMoveTarget.path }?.let { onMoveToMailBox(selectedItems, it) }
    }


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.surface,
                shape = RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(onCancelMultiSelect, iconTint)

        Text(
            selectedItems.size.toString(),
            Modifier.weight(1f),
            iconTint,
            style = MaterialTheme.typography.headlineSmall
        )
        mailBoxMenu(onMoveClick, mailBoxes, { onMoveToMailBox(selectedItems, it) }, isMailBoxMenuVisible, iconTint)
        // The toggle targets the opposite of allRead: with three items of which two are seen,
        // allRead is false, so all three are marked read.
        UnreadToggleIcon(!allRead, {
            onSetMailReadState(
                selectedItems,
                allRead.not()
            )
        })

        ToolbarIconButton {
            onTrashMail(selectedItems)
        }
        // The favorite toggle follows the same rule as the read toggle; the shared sheet state is
        // passed along with onShowMailBoxSheet, which only sets it true.
        mailActions(onShowMailBoxSheet, onMoveClick, onMoveToDefaultMailBox, allFavorited, {
            onSetFavoriteState(
                selectedItems,
                allFavorited.not()
            )
        }, {
            onTrashMail(selectedItems)
        },  showMailBoxSheet,iconTint)
    }
}
