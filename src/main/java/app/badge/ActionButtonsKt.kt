/*
 * Draws a fixed-height, fully rounded clickable button that shows the count formatted into a
 * string resource, followed by an icon. The background and text colors come from the current
 * localColorScheme. The Surface supplies the shape and fill, and the nested Box and Row center the
 * text and icon inside it.
 */
package app.badge

import app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.DefaultSize as ButtonHeight
import app.mail2.localColorScheme

/**
 * Pill-shaped clickable button showing a formatted [count] label next to an icon.
 */
@Composable
fun ActionButton(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A 999.dp radius is larger than half of any realistic button height, and Compose clamps each
    // corner to half the smaller side, so the ends are always fully semicircular.
    val shape = RoundedCornerShape(999.dp)
    val background = localColorScheme.current.searchContainer
    val contentColor = localColorScheme.current.onSearchContainer
    // The click handling comes from the clickable modifier, not from a Surface onClick. The
    // caller's modifier is applied before the height and the clickable, so its size or padding
    // wraps the whole button.
    Surface(
        modifier = modifier.height(ButtonHeight).clickable { onClick() },
        shape = shape,
        color = background,
    ) {
        // The Box is here so the Row can be centered with align when the Surface is wider than its
        // content.
        Box(Modifier) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only a leading spacer is needed, because the icon's 8.dp padding provides the
                // trailing inset.
                Spacer(Modifier.width(12.dp))
                // The count is passed as the format argument. The explicit fontSize and fontWeight
                // override the values from bodyMedium. TextAlign.End only has an effect if the
                // text gets more width than it needs.
                Text(
                    stringResource(R.string.inbox_badge_new_messages, count),
                    Modifier.padding(vertical = 6.dp),
                    contentColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The 8.dp padding around the 24.dp icon takes up 40.dp. The content description
                // lets accessibility services announce the icon.
                Image(
                    painterResource(R.drawable.new_message_icon),
                    stringResource(R.string.new_message_label),
                    Modifier
                        .padding(8.dp)
                        .size(24.dp),
                )
            }
        }
    }
}
