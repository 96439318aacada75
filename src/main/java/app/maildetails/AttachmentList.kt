/*
 * Shows an opened mail's attachments as one horizontally scrolling row of chips. Each chip's label
 * is the file name followed by its size in short form, and a tap hands that attachment back
 * through onAttachmentClicked.
 */
package app.maildetails

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.text.format.Formatter
import androidx.compose.ui.platform.LocalContext
import attachment.Attachment

/** The opened mail's attachments, one chip each (name and size); a tap opens the attachment. */
@Composable
fun AttachmentList(
    attachments: List<Attachment>,
    onAttachmentClicked: (Attachment) -> Unit,
) {
    // Read once, outside the loop, because Formatter.formatShortFileSize needs a Context to pick
    // locale-aware size units.
    val context = LocalContext.current
    // Padding comes after horizontalScroll, so it belongs to the scrolled content and moves with
    // the chips; many chips scroll sideways instead of wrapping.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The label is one line with an ellipsis, so a long name cuts off the size in parentheses
        // as well. An empty list still leaves a padded row 8dp high.
        attachments.forEach { attachment ->
            AssistChip(
                onClick = { onAttachmentClicked(attachment) },
                label = {
                    Text(
                        text = "${attachment.name} (${Formatter.formatShortFileSize(context, attachment.size)})",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                },
                leadingIcon = { Icon(Icons.Outlined.AttachFile, contentDescription = null) },
            )
        }
    }
}
