/*
 * Draws a 16 dp rounded surface and gives its content a ButtonColors set chosen from the theme.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocals
import app.ui.shapedSurface

    @Composable
    fun CardSurface(
        enabled: Boolean = true,
        padding: PaddingValues = PaddingValues(0.dp),
        content: @Composable (ButtonColors) -> Unit
    ) {
        // Reading the composition local makes this recompose when the theme colors change.
        val themeColors = ThemeLocals.LocalThemeColors.current
        // Enabled uses surface, primary and secondary; disabled puts the one disabled color in all
        // three slots.
        val colors =
            if (enabled)
                ButtonColors(themeColors.surface, themeColors.palette.primary, themeColors.palette.secondary)
            else
                ButtonColors(themeColors.disabled, themeColors.disabled, themeColors.disabled)
        // The caller's padding becomes the surface's modifier.
        shapedSurface(
            shape = RoundedCornerShape(16.dp),
            modifier = Modifier.padding(padding),
            content = {
                content(colors)
            }
        )
    }
