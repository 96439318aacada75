/*
 * Compose pieces of the mailbox list. The empty and load-more pieces hand off wholly to other
 * composables. ListItemRow turns a pending verification item into a banner card whose text follows
 * the item's notification type. It reports a tap on the card body to onClicked and a tap on the
 * cross to onFlagged, each with the same item.
 */
package app.mailbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.email.ui.EmailSpacer
import notifications.model.VerificationStatus
import ui.item.UiListItem

/** What an empty folder shows. */
@Composable
fun EmptyMailbox() {
    InboxScreen.Content()
}

/** The spinner row under the list while the next page loads. */
@Composable
fun LoadingMoreItem() {
    EmailSpacer()
}

/** The banner above the list: tapping it starts what it asks for, the cross hides it. */
@Composable
fun ListItemRow(
    item: UiListItem,
    modifier: Modifier = Modifier,
    onClicked: (UiListItem) -> Unit,
    onFlagged: (UiListItem) -> Unit,
) {
    // Used as a value, this when must cover every notification type, so a new type needs its
    // banner string here before the code compiles.
    val text = when (item.notificationType) {
        VerificationStatus.NOT_VERIFIED -> R.string.banner_not_verified
        VerificationStatus.BACKUP_REQUIRED -> R.string.banner_backup_required
    }
    // The whole card is clickable, but the icon button inside takes its own taps, so the cross
    // calls onFlagged instead of onClicked.
    Card(
        modifier = modifier.fillMaxWidth().clickable { onClicked(item) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ),
    ) {
        Row(modifier = Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text whatever width the button leaves, which keeps the cross at
            // the end even for long banner text.
            Text(stringResource(text), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            IconButton(onClick = { onFlagged(item) }) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.banner_dismiss))
            }
        }
    }
}
