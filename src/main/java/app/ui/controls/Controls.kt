package app.ui.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.DriveFileMove
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.mail2.ThemeHost
import coil.compose.AsyncImage

/** An icon button that anchors the content (a dropdown menu) below it. */
@Composable
private fun anchoredIconButton(
    icon: ImageVector,
    description: String?,
    onClick: () -> Unit,
    tint: Color,
    content: @Composable () -> Unit,
) {
    Box {
        IconButton(onClick = onClick) {
            Icon(icon, contentDescription = description, tint = tint)
        }
        content()
    }
}

/** The "more" (three dots) button with its menu. */
@Composable
fun moreOptions(
    onClick: () -> Unit,
    tint: Color = ThemeHost.currentColors.onSearchContainer,
    content: @Composable () -> Unit = {},
) = anchoredIconButton(Icons.Outlined.MoreVert, stringResource(R.string.expand), onClick, tint, content)

/** The "move to" button with its menu. */
@Composable
fun iconAction(
    onClick: () -> Unit,
    tint: Color = ThemeHost.currentColors.onSearchContainer,
    content: @Composable () -> Unit = {},
) = anchoredIconButton(Icons.AutoMirrored.Outlined.DriveFileMove, stringResource(R.string.move_to), onClick, tint, content)

/** A menu row with a drawable and a label. */
@Composable
fun menuItem(icon: Int, text: String, onClick: () -> Unit, contentColor: Color = ThemeHost.currentColors.onSearchContainer) =
    DropdownMenuItem(
        text = { Text(text, color = contentColor) },
        onClick = onClick,
        leadingIcon = { Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp), tint = contentColor) },
    )

@Composable
fun menuItem(icon: Int, textRes: Int, onClick: () -> Unit, contentColor: Color = ThemeHost.currentColors.onSearchContainer) =
    menuItem(icon, stringResource(textRes), onClick, contentColor)

/** A menu row with a vector icon and a label. */
@Composable
fun menuItem(icon: ImageVector, textRes: Int, onClick: () -> Unit, contentColor: Color = ThemeHost.currentColors.onSearchContainer) =
    DropdownMenuItem(
        text = { Text(stringResource(textRes), color = contentColor) },
        onClick = onClick,
        leadingIcon = { Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = contentColor) },
    )

/** The favourite row of a mail menu: a filled star when the mail is a favourite. */
@Composable
fun favoriteToggle(onClick: () -> Unit, favorite: Boolean, contentColor: Color = ThemeHost.currentColors.onSearchContainer) =
    DropdownMenuItem(
        text = { Text(stringResource(if (favorite) R.string.cd_favorite_remove else R.string.cd_favorite), color = contentColor) },
        onClick = onClick,
        leadingIcon = {
            Icon(if (favorite) Icons.Outlined.Star else Icons.Outlined.StarOutline, contentDescription = null, tint = contentColor)
        },
    )

/** The same favourite row under the name the mail detail menu uses. */
@Composable
fun FavoriteToggle(onClick: () -> Unit, animateTransition: Boolean) = favoriteToggle(onClick, animateTransition)

/** The account avatar: the picture at avatarUrl, or the placeholder avatar. */
@Composable
fun avatarButton(avatarUrl: String? = null, onClick: () -> Unit, contentDescription: String? = null) {
    val description = contentDescription ?: stringResource(R.string.avatar)
    IconButton(onClick = onClick) {
        if (avatarUrl.isNullOrEmpty()) {
            Icon(painterResource(R.drawable.ic_avatar), description, Modifier.size(32.dp).clip(CircleShape), tint = Color.Unspecified)
        } else {
            AsyncImage(
                model = avatarUrl,
                contentDescription = description,
                modifier = Modifier.size(32.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.ic_avatar),
                error = painterResource(R.drawable.ic_avatar),
            )
        }
    }
}

/** The button that opens the side menu (drawer). */
@Composable
fun SideMenuButton(onClick: () -> Unit, tint: Color = ThemeHost.currentColors.onSearchContainer) =
    IconButton(onClick = onClick) { Icon(Icons.Outlined.Menu, stringResource(R.string.expand), tint = tint) }

/** The "more" button of a list row. */
@Composable
fun MoreOptionsButton(onClick: () -> Unit, tint: Color = ThemeHost.currentColors.onSearchContainer) =
    IconButton(onClick = onClick) { Icon(Icons.Outlined.MoreVert, stringResource(R.string.expand), tint = tint) }
