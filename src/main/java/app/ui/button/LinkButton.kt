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
    // Style is fixed to LINK; callers choose only size and enabled state.
    val style = ThemeShapes.LINK
    ButtonContainer(
        style = style,
        size = size,
        enabled = enabled,
        onClick = onClick,
        content = { buttonData ->
            startIcon(buttonData.contentColor)
            4.dp.horizontalSpacer()
            Text(
                text = text,
                style = buttonData.textStyle
            )
        }
    )
}
