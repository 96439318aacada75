package app.qrcode

import android.graphics.Canvas
import android.graphics.Paint

/** Which QR code look to draw: W3M keeps square modules, every other kind gets round dots (CustomQrShape). */
enum class ColorTokens { WC, W3M }

/** Dark modules drawn as round dots filling their cell. */
object CustomQrShape : h6.e_2 {
    override fun draw(canvas: Canvas, left: Float, top: Float, size: Float, paint: Paint) {
        canvas.drawCircle(left + size / 2, top + size / 2, size / 2, paint)
    }
}
