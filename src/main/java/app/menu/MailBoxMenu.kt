/*
 * Renders a dropdown that lists mail boxes as move targets and is attached as content to
 * iconAction. mailBoxMenu emits one mailBoxItem per entry in list order. Picking one passes that
 * mail box to onMoveToMailBox and then closes the dropdown through the shared expand state.
 * mailBoxItem turns each entity into a display name and an icon resource before handing them to
 * menuItem.
 */
package app.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.mail.model.MailBoxEntity
import app.theme.LocalAppColors
import app.ui.controls.iconAction
import app.ui.controls.menuItem
import app.util3.mailBoxDisplayName
import app.util3.mailBoxIconRes

@Composable
fun mailBoxMenu(
    onClick: () -> Unit,
    mailBoxes: List<MailBoxEntity>,
    onMoveToMailBox: (MailBoxEntity) -> Unit,
    expand: MutableState<Boolean> = remember { mutableStateOf(false) },
    contentColor: Color = LocalAppColors.current.onSearchContainer
) {
    iconAction(onClick, contentColor) {
        DropdownMenu(
            expand.value,
            { expand.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
        ) {
            // An empty list yields a dropdown with no entries, and duplicate entries each get
            // their own item.
            mailBoxes.forEach { mailBox ->
                mailBoxItem(mailBox, {
                    onMoveToMailBox(mailBox)
                    expand.value = false
                }, contentColor)
            }
        }
    }
}

@Composable
fun mailBoxItem(
    mailBox: MailBoxEntity,
    onClick: () -> Unit,
    contentColor: Color = LocalAppColors.current.onSearchContainer
) {
    val resources = LocalContext.current.resources
    // Name and icon only change with the mail box itself
    val name = remember(mailBox) { resources.mailBoxDisplayName(mailBox) }
    val icon = remember(mailBox) { mailBox.mailBoxIconRes() }
    menuItem(icon, name, onClick, contentColor = contentColor)
}
