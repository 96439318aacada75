/*
 * Draws the navigation drawer's rows. MailBoxEntry maps a mailbox entity to an icon resource, a
 * display name and its unseen count, then hands them to DrawerEntry, which lays out a fixed-height
 * clickable row. A tap anywhere on the row calls onClick. onLongClick is not bound to a long press
 * but to a trailing options button that appears only when it is non-null.
 */
package app.mail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badge.NumberLabel
import app.mail.model.MailBoxEntity
import app.util3.mailBoxDisplayName
import app.util3.mailBoxIconRes
import app.theme.LocalExtendedColors
import app.ui.controls.MoreOptionsButton

@Composable
fun MailBoxEntry(
    mailBox: MailBoxEntity,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val resources = context.resources

    // unseen drives the counter, so a mailbox whose count is 0 or negative shows no badge.
    DrawerEntry(
        icon = mailBoxIconRes(mailBox),
        title = mailBoxDisplayName(resources, mailBox),
        onClick = onClick,
        unreadCount = mailBox.unseen,
        onLongClick = onLongClick
    )
}

/** A drawer row with an icon, a title, an optional unread counter and an optional trailing action. */
@Composable
fun DrawerEntry(
    icon: Int,
    title: String,
    onClick: () -> Unit,
    unreadCount: Int = 0,
    onLongClick: (() -> Unit)? = null,
    color: Color = LocalExtendedColors.current.contentColor
) {
    // Fixed height and full width make the whole row the tap target.
    Row(
        modifier = Modifier
            .height(DrawerEntryHeight)
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        Icon(
            painter = painterResource(id = icon),
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = color
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the title only the space left after the icon and trailing items, so a
        // long name is cut to one line with an ellipsis instead of pushing the counter out.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = color,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        // Trailing layout by case: count 3 with no action gives the badge and then a 10 dp gap,
        // count 3 with an action gives the badge and then the button, and count 0 with an action
        // gives only the button.
        if (unreadCount > 0) {
            NumberLabel(unreadCount)
            // keeps the counter off the edge when no trailing action follows
            if (onLongClick == null) {
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
        if (onLongClick != null) {
            MoreOptionsButton(onLongClick, color)
        }
    }
}
