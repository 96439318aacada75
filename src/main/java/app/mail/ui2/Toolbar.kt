/*
 * Draws the default mailbox toolbar as one full-width row: a side-menu surface, the title, a
 * tinted search surface and an avatar button, each forwarding its tap to a caller callback.
 */
package app.mail.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mail.components.avatarButton
import app.mail.components.plainSurface
import app.mail.components.tintedSurface
import app.mail.theme.LocalAppColors
import Q.*

@Composable
fun DefaultToolbar(
    onSideMenuTapped: () -> Unit,
    title: String,
    avatarDescription: String?,
    onAvatarClicked: () -> Unit,
    onSearchTapped: () -> Unit,
) {
  Row(
      modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.p),
      verticalAlignment = Alignment.CenterVertically) {
    plainSurface(onClick = onSideMenuTapped)
    // weight(1f) gives the title all the space left over, which pushes the search and avatar
    // controls to the end of the row.
    Text(
        text = title,
        color = MaterialTheme.colorScheme.q,
        style = MaterialTheme.typography.f,
        modifier = Modifier.weight(1.0f))
    tintedSurface(
        color = LocalAppColors.current.iconTint,
        onClick = onSearchTapped,
    )
    // avatarDescription may be null; it is passed through unchanged as the button's content
    // description.
    avatarButton(
        onClick = onAvatarClicked,
        contentDescription = avatarDescription,
    )
  }
}
