/*
 * Composes the other style blocks: when invoked on an options object, it calls options.a() and
 * then hands over LogoOptionsBlock, ColorOptionsBlock and ShapeOptionsBlock, built from the
 * constructor's context, colors and ColorTokens value, as function values.
 */
package app.qrcode

import android.content.Context
import androidx.compose.ui.graphics.Color

/**
 * Styles the vector options of the QR code.
 */
class VectorOptionsBlock(
    private val context: Context,
    private val logoColor: Color,
    private val dataColor: Color,
    private val shape: ColorTokens,
) : (g6.g_2) -> Unit {

    override fun invoke(options: g6.g_2) {
        options.a()
        options.c(
            LogoOptionsBlock(
                context = context,
                logoColor = logoColor,
            )
        )
        options.d(
            ColorOptionsBlock(
                color = dataColor
            )
        )
        options.b(
            true,
            ShapeOptionsBlock(shape),
        )
    }

}
