package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.mail2.ThemeHost

/** The app's dialog: the modal card dialog with the content stacked in a column. */
@Composable
fun ZalneLiaDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable ColumnScope.() -> Unit,
) = showModalDialog(onDismiss, properties, content)

/**
 * A drawable centred in a filled circle: the icon is size dp wide and iconPadding dp of the circle
 * surround it (half on each side).
 */
@Composable
fun CircularIcon(
    resId: Int,
    modifier: Modifier = Modifier,
    size: Int = 24,
    iconPadding: Int = 40,
    backgroundTint: Color = ThemeHost.currentColors.iconContainer,
    tint: Color = ThemeHost.currentColors.onIconContainer,
) {
    Box(
        modifier = modifier.size((size + iconPadding).dp).background(backgroundTint, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painterResource(resId), contentDescription = null, modifier = Modifier.size(size.dp), tint = tint)
    }
}

/** A menu row: the icon and its description as the label. */
@Composable
fun IconMenuItem(
    iconResId: Int,
    contentDescriptionRes: Int,
    onClick: () -> Unit,
    tint: Color = ThemeHost.currentColors.onSearchContainer,
) {
    val description = stringResource(contentDescriptionRes)
    DropdownMenuItem(
        text = { Text(description, color = tint) },
        onClick = onClick,
        leadingIcon = {
            Icon(painterResource(iconResId), contentDescription = description, modifier = Modifier.padding(2.dp).size(20.dp), tint = tint)
        },
    )
}
