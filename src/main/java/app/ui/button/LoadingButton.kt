/*
 * Draws a pill-shaped button with a start icon, a label and an end icon. Its colors, text style,
 * height and padding all come from the style, the size and the enabled flag. Both icons get the
 * same color as the label.
 */
package app.ui.button

import app.ui.horizontalSpacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import theme.*

@Composable
fun LoadingButton(
    text: String,
    startIcon: @Composable (Color) -> Unit,
    endIcon: @Composable (Color) -> Unit,
    style: ThemeShapes,
    size: AccountRepository,
    padding: PaddingValues? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val backgroundColor = buttonBackgroundColor(style, enabled)
    val backgroundBorderColor = buttonBorderColor(style, enabled)
    val contentTextColor = buttonContentColor(style, enabled)
    // The icons share the label color, so both follow the enabled state.
    val contentIconColor = contentTextColor
    val textStyle = buttonTextStyle(size).copy(color = contentTextColor)
    // a loading button stays unclickable even when enabled
    val clickable = enabled && style != ThemeShapes.LOADING
    val iconSize = buttonHeight(size)
    // The int overload of RoundedCornerShape takes a percent, so the ends come out fully rounded.
    val shape = RoundedCornerShape(100)
    Surface(
        shape = shape,
        color = Color.Transparent
    ) {
        // Keyed on onClick, so the wrapper lambda is rebuilt only when a new onClick arrives.
        val clickHandler = remember(onClick) { { onClick() } }
        // Shadows the parameter: a null padding falls back to the size's default from
        // buttonPadding.
        val padding = padding ?: buttonPadding(size)
        // Modifier order matters here: padding comes last, so the border and background cover the
        // padded area. The rectangular background gets its rounded corners from the Surface
        // clipping to shape.
        Row(
            modifier = Modifier
                .height(iconSize)
                .clickable(enabled = clickable, onClick = clickHandler)
                .border(
                    width = 1.dp,
                    color = backgroundBorderColor,
                    shape = shape
                )
                .background(backgroundColor, RectangleShape)
                .padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            startIcon(contentIconColor)
            horizontalSpacer(4f)
            Text(
                text = text,
                style = textStyle
            )
            horizontalSpacer(4f)
            endIcon(contentIconColor)
        }
    }
}
