// Stand-in: Web3Modal's default theme colours (merged under palette.DefaultColors): first dark, second light.
package palette

import androidx.compose.ui.graphics.Color

/** Web3Modal's foreground (text and icon) shades. */
data class ForegroundPalette(
    val color100: Color,
    val color125: Color,
    val color150: Color,
    val color200: Color,
    val color275: Color,
)

/** One theme's colours: foreground and background. */
data class ThemeColors(val foreground: ForegroundPalette, val background: ColorPalette)

object DefaultColors {
    val second = ThemeColors(
        ForegroundPalette(Color(0xFF141414), Color(0xFF2D3131), Color(0xFF474D4D), Color(0xFF636D6D), Color(0xFFA8B1B1)),
        ColorPalette(
            Color(0xFFFFFFFF), Color(0xFFF5FAFA), Color(0xFFF3F8F8), Color(0xFFEEF4F4), Color(0xFFEAF1F1),
            Color(0xFFE4E7E7), Color(0xFFD1DBDB), Color(0xFFBBC4C4), Color(0xFF9FA8A8),
        ),
    )
    val first = ThemeColors(
        ForegroundPalette(Color(0xFFE4E7E7), Color(0xFFD0D5D5), Color(0xFFA8B1B1), Color(0xFF788181), Color(0xFF3B4040)),
        ColorPalette(
            Color(0xFF141414), Color(0xFF191A1A), Color(0xFF1E1F1F), Color(0xFF222525), Color(0xFF272A2A),
            Color(0xFF2C3030), Color(0xFF313535), Color(0xFF363B3B), Color(0xFF3B4040),
        ),
    )
}
