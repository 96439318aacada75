/*
 * Builds an overflow menu of actions on a mail: move to a folder, move to junk, toggle favorite
 * and move to trash. The dropdown is passed as content to moreOptions. Whether it is visible is
 * read from the expand state, which the caller either supplies or the function remembers itself.
 * Each entry runs its callback and then sets expand to false, so choosing any action also closes
 * the menu.
 */
package app.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.DriveFileMove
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
import app.R
import app.theme.LocalAppColors
import app.theme.TrashIcons
import app.ui.controls.favoriteToggle
import app.ui.controls.menuItem
import app.ui.controls.moreOptions

/**
 * Passing a shared expand state lets the caller open or close the dropdown. With the default, the
 * state lives only in this composition and starts closed.
 */
@Composable
fun mailActions(
    onClick: () -> Unit,
    onMoveTo: () -> Unit,
    onMoveToJunk: () -> Unit,
    fav: Boolean,
    onMarkAsFavorite: () -> Unit,
    onMoveToTrash: () -> Unit,
    expand: MutableState<Boolean> = remember { mutableStateOf(false) },
    contentColor: Color = LocalAppColors.current.onSearchContainer
) {
    moreOptions(onClick, contentColor) {
        // Shown while expand.value is true. A dismiss request, such as tapping outside the menu,
        // sets it back to false.
        DropdownMenu(
            expand.value,
            { expand.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RectangleShape)
        ) {
            menuItem(
                Icons.AutoMirrored.Outlined.DriveFileMove,
                R.string.move_to,
                {
                    onMoveTo()
                    expand.value = false
                },
                contentColor = contentColor
            )
            menuItem(
                R.drawable.ic_junk,
                R.string.move_to_junk,
                {
                    onMoveToJunk()
                    expand.value = false
                },
                contentColor = contentColor
            )
            favoriteToggle(
                { onMarkAsFavorite(); expand.value = false }, fav
            )
            // The trash entry is tinted with TrashIcons instead of contentColor.
            menuItem(
                R.drawable.ic_trash,
                R.string.move_to_trash,
                {
                    onMoveToTrash()
                    expand.value = false
                },
                contentColor = TrashIcons
            )
        }
    }
}
