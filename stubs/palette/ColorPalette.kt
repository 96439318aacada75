// Stand-in: Web3Modal's background colour palette (BackgroundColor, merged under palette.ColorPalette), shades 100 to 300.
package palette

import androidx.compose.ui.graphics.Color

data class ColorPalette(
    val color100: Color,
    val color125: Color,
    val color150: Color,
    val color175: Color,
    val color200: Color,
    val color225: Color,
    val color250: Color,
    val color275: Color,
    val color300: Color,
)
