/*
 * Holds a shared icon slot that draws ColoredIcon in the color passed in.
 */
package app.ui.button

import app.ui.ColoredIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonIconSlots {
    val iconSlot: (@Composable (Color) -> Unit) = { color ->
        ColoredIcon(color)
    }
}
