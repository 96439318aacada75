/*
 * Renders a text button in the LINK style by giving StyledButton a content lambda that draws the
 * start icon, a 4f spacer and the label.
 */
package app.ui.button

import app.ui.horizontalSpacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text

@Composable
fun LinkButton(
    text: String,
    startIcon: @Composable (Color) -> Unit,
    size: AccountRepository,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val style = ThemeShapes.LINK
    // StyledButton supplies buttonData, whose tint colors the start icon and whose textStyle
    // styles the label.
    StyledButton(
        style = style,
        size = size,
        enabled = enabled,
        onClick = onClick,
        content = { buttonData ->
            startIcon(buttonData.tint)
            horizontalSpacer(4f)
            Text(
                text = text,
                style = buttonData.textStyle
            )
        }
    )
}
