/*
 * Renders one email as a flat, square-cornered card. The card shows the avatar with an animated
 * overlay while the email is selected, the participant and date on the first line, and the
 * subject, favorite star and badge on the second. The email's seen flag picks the card background
 * and the weight of the header text, and its encrypted flag picks the star tint. A star tap
 * reaches onFavoriteToggled through a remembered FavoriteToggleAction, and TintedIconLambda draws
 * the star.
 */
package app.email.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import avatar.Avatar
import app.badge.BadgeView
import components.ItemSpacer
import theme.DefaultIconTint
import theme.EncryptedIconTint
import ui.item.UiEmailItem

@Composable
fun EmailCard(email: UiEmailItem, modifier: Modifier = Modifier, onFavoriteToggled: (UiEmailItem) -> Unit) {
    // Encryption affects only the star tint passed to TintedIconLambda; no other color in the card
    // depends on it.
    val iconTint = if (email.encrypted) {
        EncryptedIconTint
    } else {
        DefaultIconTint
    }
    // An unseen email gets surfaceVariant and a seen one gets surface, so unread rows stand out
    // from read ones in a list.
    val containerColor = if (!email.seen) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.surface
    }
    // RoundedCornerShape(0) means zero percent corner radius, so the card has square corners.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(0),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
    ) {
        // There is no start padding, so the avatar sits on the card's leading edge while the other
        // three sides get 10dp.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp, end = 10.dp, bottom = 10.dp)) {
            // Both the avatar and the selection overlay are clipped to the same 46dp circle.
            Box(modifier = Modifier.size(46.dp).clip(CircleShape)) {
                Avatar(email.avatarUrl)
                // Qualifying with this@Row picks the RowScope overload of AnimatedVisibility,
                // whose default transitions fade and expand or shrink horizontally.
                this@Row.AnimatedVisibility(
                    visible = email.isSelected,
                    content = EmailItemLambdas.visibilityContent,
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                // Unread items are shown in bold
                val fontWeight = if (email.seen) FontWeight.Normal else FontWeight.Bold
                Row(modifier = Modifier.fillMaxWidth()) {
                    // weight(1F) gives the participant all the width left after the date, so the
                    // date is never squeezed; the participant is cut to one line.
                    Text(
                        text = email.primaryParticipant,
                        modifier = Modifier.weight(1F),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = fontWeight,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = email.prettyDate,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = fontWeight,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Only selected emails get a 14dp icon and a 4dp gap before the subject;
                    // otherwise the subject starts at the column edge.
                    if (email.isSelected) {
                        Icon(
                            painter = painterResource(id = 2131231112),
                            contentDescription = stringResource(id = 2131951893),
                            modifier = Modifier.size(14.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    // The subject takes the remaining width between the icon and the star and
                    // wraps to at most two lines.
                    Text(
                        text = email.subject,
                        modifier = Modifier.weight(1F),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The action is keyed on both the callback and the email, so recompositions
                    // reuse the same click handler until either of them changes.
                    val onFavoriteClick = remember(onFavoriteToggled, email) {
                        FavoriteToggleAction(onFavoriteToggled, email)
                    }
                    IconButton(onClick = onFavoriteClick) {
                        // A TintedIconLambda is built with the current tint and invoked at once,
                        // which draws a 24dp star as the button content.
                        TintedIconLambda(tint = iconTint)()
                    }
                    ItemSpacer()
                    // The badge is the trailing element of the second line, placed after the
                    // ItemSpacer.
                    BadgeView(email.badge)
                }
            }
        }
    }
}
