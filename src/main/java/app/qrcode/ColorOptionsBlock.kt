package app.qrcode

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Styles the colors of the QR code.
 */
class ColorOptionsBlock(private val color: Color) : (g6.e_2) -> Unit {

    override fun invoke(colors: g6.e_2) {
        // The Compose Color is converted to a packed ARGB int before being passed on.
        colors.a(h6.c_2.a_2(color.toArgb()))
    }

}
