package app.ui.controls

import app.R
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MarkEmailRead
import androidx.compose.material.icons.outlined.Markunread
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost

/**
 * Icon button displaying an unread/read toggle state.
 *
 * @param unread Whether the thread is unread.
 * @param onClick Action invoked when the icon is tapped.
 * @param tint Tint color for the icon.
 */
@Composable
fun UnreadToggleIcon(
    unread: Boolean,
    onClick: () -> Unit,
    tint: Color = ThemeHost.localColorScheme.current.onSearchContainer,
) {
    IconButton(onClick = onClick) {
        // The icon shows the current state, while the label below describes the action.
        val icon =
            if (unread) Icons.Outlined.Markunread
            else Icons.Outlined.MarkEmailRead

        // The label names the action a tap performs, the opposite of the current state. An unread
        // thread is announced as "mark as read".
        val description =
            if (unread) R.string.mark_as_read
            else R.string.mark_as_unread

        // Fixed at 24dp regardless of the chosen icon.
        Icon(
            imageVector = icon,
            contentDescription = stringResource(description),
            modifier = Modifier.size(24.dp),
            tint = tint
        )
    }
}
