/*
 * Provides a pill-shaped outlined chip that shows a string resource label, with an optional
 * leading icon. A single color drives the border, the icon tint and the text, and it defaults to a
 * value from localColorScheme. The leading spacing changes depending on whether an icon is
 * present, so the visible content always starts the same distance from the border.
 */
package app.badge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mail2.localColorScheme

/**
 * CountChip is a reusable rounded border container with text label
 * and an optional tinted icon.
 */
@Composable
fun CountChip(
    labelRes: Int,
    iconRes: Int? = null,
    onClick: (() -> Unit)? = null,
    color: Color = localColorScheme.current.onBadgeContainerVariant,
) {
    // The corner size is clamped to half the chip height, so this always yields rounded pill ends.
    val shape = RoundedCornerShape(999.dp)
    // The Surface is always given a non-null onClick lambda, so it always receives clicks. When
    // onClick is null, a tap invokes nothing.
    Surface(
        onClick = { onClick?.invoke() },
        modifier = Modifier.wrapContentWidth(),
        shape = shape,
        border = BorderStroke(1.dp, color),
    ) {
        Row(
            modifier = Modifier, verticalAlignment = Alignment.CenterVertically
        ) {
            // Less leading space when an icon follows
            Spacer(Modifier.width(if (iconRes != null) 8.dp else 16.dp))
            // With an icon, the inset is 8.dp of spacer plus 8.dp of padding, which is 16.dp
            // before the icon. That matches the 16.dp before the text when there is no icon. The
            // null description marks the icon as decorative for accessibility.
            if (iconRes != null) {
                Image(
                    painterResource(iconRes),
                    null,
                    Modifier.padding(8.dp).size(20.dp),
                    colorFilter = ColorFilter.tint(color),
                )
            }
            // The label is limited to one line with an ellipsis, so a long string shortens rather
            // than making the chip taller.
            Text(
                stringResource(labelRes),
                Modifier.padding(vertical = 8.dp),
                color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The trailing 16.dp mirrors the effective leading inset, which keeps the label
            // visually centered.
            Spacer(Modifier.width(16.dp))
        }
    }
}
