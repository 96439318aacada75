/*
 * Fills the shapes options from a ColorTokens value: W3M selects h6.e_2.c_2() and 0.2f, any other
 * token CustomQrShape and 0.4f; the 0.95f argument to shapes.b is fixed.
 */
package app.qrcode

/**
 * Styles the shapes of the QR code.
 */
class ShapeOptionsBlock(private val shape: ColorTokens) : (g6.h_2) -> Unit {

    override fun invoke(shapes: g6.h_2) {
        shapes.c(
            when (shape) {
                ColorTokens.W3M -> h6.e_2.c_2()
                else -> CustomQrShape
            }
        )
        shapes.a(
            when (shape) {
                ColorTokens.W3M -> h6.b_2.c_2(0.2f)
                else -> h6.b_2.c_2(0.4f)
            }
        )
        shapes.b(
            h6.i.b_2(0.95f)
        )
    }

}
