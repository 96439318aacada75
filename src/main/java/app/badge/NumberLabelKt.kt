/*
 * Displays a number in a small, non-interactive gray pill by reusing the Material SuggestionChip
 * with fixed colors and no border.
 */
package app.badge

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mail2.Gray200
import app.mail2.Gray600

/**
 * Renders [count] as text inside a disabled, pill-shaped chip.
 */
@Composable
fun NumberLabel(count: Int) {
    val shape = RoundedCornerShape(999.dp)
    val background = Gray600
    val contentColor = Gray200
    // The chip is disabled, so Material draws it with its disabled colors. Setting
    // disabledContainerColor to the same gray keeps the fill from being dimmed.
    val c = SuggestionChipDefaults.suggestionChipColors(
        containerColor = background,
        labelColor = contentColor,
        disabledContainerColor = background,
    )
    // Because enabled is false, the empty onClick never fires. The Text sets its color explicitly,
    // so the disabled label color is not applied. A null border removes the outline.
    SuggestionChip(
        onClick = {},
        label = {
            Text(
                count.toString(),
                color = contentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        enabled = false,
        shape = shape,
        colors = c,
        border = null,
    )
}
