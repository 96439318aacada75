/*
 * Draws themed text pieces for option pickers. showText renders one ellipsized line, and
 * showHintedOption builds a bordered, tappable 48dp field around it. The field shows the option's
 * title, or the hint when option is null, followed by a right-pointing icon. A caller-supplied
 * content slot replaces the text part but not the icon. Every color is read from
 * ThemeHost.currentColors() while composing.
 */
package app.text2

import app.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost
import app.ui.options.SelectableItem

/**
 * Text is cut to a single line and ends in an ellipsis when it does not fit, so a long title never
 * grows the row's height.
 */
@Composable
fun showText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = ThemeHost.currentColors().textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun <T> showHintedOption(
    hint: String,
    option: SelectableItem<T>?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable RowScope.(SelectableItem<T>?, String) -> Unit)? = null
) {
    // A null option yields the hint and a given item yields its title; this one value labels both
    // the text and the icon.
    val value = option?.title ?: hint
    // The click handler comes before the padding, so the whole 48dp field responds to taps.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onClick() }
            .padding(0.dp),
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, ThemeHost.currentColors().accentColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeHost.currentColors().surfaceColor, RectangleShape)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Custom content receives the raw hint, not the resolved title
            if (content != null) content(option, hint)
            else {
                // Weights 0.9 and 0.1 split the row width nine to one between text and icon, so a
                // long title is ellipsized instead of pushing the icon off.
                showText(value, Modifier.weight(0.9f))
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_point_right),
                contentDescription = value,
                modifier = Modifier.weight(0.1f),
                tint = ThemeHost.currentColors().iconColor
            )
        }
    }
}
