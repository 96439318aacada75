// Stand-in: the merged QR library's QR code drawable (shrunk f6.b_2): encodes the data with ZXing and draws the
// modules, the three eyes and the logo as the options say.
package f6

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import java.nio.charset.Charset

class b_2(data: c6.b_2, private val options: c_2, charset: Charset?) : Drawable() {
    private val matrix = Encoder.encode(
        data.url,
        options.errorCorrectionLevel ?: if (options.logo.drawable != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
        if (charset != null) mapOf(EncodeHintType.CHARACTER_SET to charset.name()) else emptyMap(),
    ).matrix
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = options.colors.dark.argb }
    private val background = Paint().apply { color = options.background }

    override fun draw(canvas: Canvas) {
        val side = minOf(bounds.width(), bounds.height()).toFloat()
        val n = matrix.width
        val module = side * (1 - 2 * options.padding) / n
        val originX = bounds.left + side * options.padding + options.offset.first * module
        val originY = bounds.top + side * options.padding + options.offset.second * module
        canvas.drawRect(bounds, background)

        // The logo's box (with its padding), in modules, is left clear.
        val logo = options.logo.drawable
        val logoModules = if (logo != null) n * options.logo.size * (1 + 2 * options.logo.padding.padding) else 0f
        val clearFrom = (n - logoModules) / 2
        val clearTo = (n + logoModules) / 2
        val eyes = listOf(0 to 0, n - 7 to 0, 0 to n - 7)

        for (y in 0 until n) for (x in 0 until n) {
            if (matrix.get(x, y).toInt() != 1) continue
            if (eyes.any { (ex, ey) -> x in ex until ex + 7 && y in ey until ey + 7 }) continue
            if (logo != null && x + 1 > clearFrom && x < clearTo && y + 1 > clearFrom && y < clearTo) continue
            options.shapes.pixel.draw(canvas, originX + x * module, originY + y * module, module, paint)
        }
        for ((ex, ey) in eyes) {
            options.shapes.frame.draw(canvas, originX + ex * module, originY + ey * module, 7 * module, paint)
            options.shapes.ball.draw(canvas, originX + (ex + 2) * module, originY + (ey + 2) * module, 3 * module, paint)
        }
        if (logo != null) {
            val logoSide = n * options.logo.size * module
            val left = originX + n * module / 2 - logoSide / 2
            val top = originY + n * module / 2 - logoSide / 2
            logo.setBounds(left.toInt(), top.toInt(), (left + logoSide).toInt(), (top + logoSide).toInt())
            logo.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
