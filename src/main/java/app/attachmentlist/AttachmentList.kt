/*
 * Shows the composer's attachments as a lazily laid out horizontal row of chips; the list belongs
 * to the caller, which must drop the tapped attachment from attachments for its chip to disappear.
 */
package app.attachmentlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.InputChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.text.format.Formatter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.platform.LocalContext
import attachment.Attachment

/** The composer's attachments, one chip each (name and size); tapping a chip removes it. */
@Composable
fun AttachmentList(
    attachments: List<Attachment>,
    onRemove: (Attachment) -> Unit,
) {
    // Formatter needs a Context to format the size with the device's locale and units.
    val context = LocalContext.current
    LazyRow(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keys are the URI text, so each attachment needs a distinct URI: LazyRow rejects
        // duplicate keys, and stable keys keep each chip matched to its item when one is removed.
        items(attachments, key = { it.uri.toString() }) { attachment ->
            InputChip(
                selected = false,
                onClick = { onRemove(attachment) },
                label = {
                    Text(
                        "${attachment.name} (${Formatter.formatShortFileSize(context, attachment.size)})",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
            )
        }
    }
}
