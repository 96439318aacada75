/*
 * Draws one tile-style picker button whose label and icon are chosen from a MediaType value and
 * whose colours come from the LocalComposeColors palette. The caller supplies the click action and
 * the modifier, so size and placement are set outside. Inside, an icon sits above a single bold
 * line of text.
 */
package app.email.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mail2.LocalComposeColors
import app.email.R

@Composable
fun MediaTypeButton(type: MediaType, onTapHandler: () -> Unit, modifier: Modifier = Modifier) {

    // The same string resource feeds both the visible label and the icon's content description, so
    // a screen reader announces the word that is shown.
    val title = when (type) {
        MediaType.MEDIA -> R.string.media
        MediaType.FILE -> R.string.file
    }
    val icon = when (type) {
        MediaType.MEDIA -> Icons.Rounded.Image
        MediaType.FILE -> Icons.Rounded.Folder
    }
    // The disabled colours equal the enabled ones, so the button looks the same in either state.
    Button(
        onClick = onTapHandler,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalComposeColors.current.buttonBackground,
            contentColor = LocalComposeColors.current.buttonContent,
            disabledContainerColor = LocalComposeColors.current.buttonBackground,
            disabledContentColor = LocalComposeColors.current.buttonContent
        )
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(imageVector = icon, contentDescription = stringResource(title), modifier = Modifier.size(48.dp))
            // A weight with fill set to false lets the label take at most the height left under
            // the 48 dp icon without stretching. With one line and an ellipsis, a long label is
            // cut off rather than making the button taller.
            Text(
                text = stringResource(title),
                modifier = Modifier.weight(1f, fill = false),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
