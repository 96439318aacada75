// Stand-in: the merged QR library's vector options (shrunk f6.c_2) and its builder (f6.c_2.a_2, fields a..i in
// constructor order): padding, offset, shapes, colours, logo, background colour, error correction level (null: H
// with a logo, else M), fourth eye, highlighting.
package f6

import android.graphics.Color
import android.graphics.drawable.Drawable
import app.qr.QrHighlighting
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

data class QrShapes(
    val pixel: h6.e_2 = h6.e_2.c_2(),
    val ball: h6.b_2 = h6.b_2.c_2(0f),
    val frame: h6.i = h6.i.b_2(0f),
    val centralSymmetry: Boolean = true,
)

data class QrColors(val dark: h6.c_2 = h6.c_2.a_2(Color.BLACK))

data class QrLogo(val drawable: Drawable? = null, val size: Float = DEFAULT_SIZE, val padding: h6.g_2 = h6.g_2.b_2()) {
    companion object {
        const val DEFAULT_SIZE = 0.2f
    }
}

class c_2(
    val padding: Float,
    val offset: Pair<Float, Float>,
    val shapes: QrShapes,
    val colors: QrColors,
    val logo: QrLogo,
    val background: Int,
    val errorCorrectionLevel: ErrorCorrectionLevel?,
    val fourthEyeEnabled: Boolean,
    val highlighting: QrHighlighting,
) {
    class a_2 {
        @JvmField var a: Float = DEFAULT_PADDING
        @JvmField var b: Pair<Float, Float> = 0f to 0f
        @JvmField var c: QrShapes = QrShapes()
        @JvmField var d: QrColors = QrColors()
        @JvmField var e: QrLogo = QrLogo()
        @JvmField var f: Int = Color.TRANSPARENT
        @JvmField var g: ErrorCorrectionLevel? = null
        @JvmField var h: Boolean = false
        @JvmField var i: QrHighlighting = QrHighlighting()
    }

    companion object {
        /** The quiet zone on each side, as a fraction of the drawable's side. */
        const val DEFAULT_PADDING = 0.1f
    }
}
