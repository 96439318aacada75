package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.mail2.ThemeHost

// The app theme under the shapes the kit's cards and platform tabs read.

object ThemeLocals {
    /** Card colours: the surface, the text pair as palette, and the disabled colour. */
    object LocalThemeColors {
        val current: CardThemeColors
            @Composable
            get() {
                val colors = ThemeHost.localColorScheme.current
                return CardThemeColors(
                    surface = colors.surface,
                    palette = CardPalette(colors.text.primary, colors.text.secondary),
                    disabled = colors.text.secondary.copy(alpha = 0.38f),
                )
            }
    }
}

data class CardPalette(val primary: Color, val secondary: Color)

data class CardThemeColors(val surface: Color, val palette: CardPalette, val disabled: Color)

/** The kit's text styles: label is the Material label style. */
object LocalAppTypography {
    val current: KitTypography
        @Composable
        get() = KitTypography(label = MaterialTheme.typography.labelLarge)
}

data class KitTypography(val label: TextStyle)
