/*
 * Renders a QR code for a string as a Compose Image: it runs VectorOptionsBlock over an options
 * builder, passes the filled builder values to f6.b_2, and wraps the resulting drawable in a
 * Painter that is cached on that drawable.
 */
package app.qrcode

import androidx.compose.foundation.layout.fillMaxSize
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun QrCode(
    qrData: String,
    dataColor: Color,
    logoColor: Color,
    type: ColorTokens,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Rebuilt only when one of these five keys changes; otherwise the same drawable survives
    // recomposition.
    val drawable: Drawable? = remember(qrData, context, logoColor, dataColor, type) {
        // Fill the options builder through the style blocks, then build the QR drawable.
        val builder = f6.c_2.a_2()
        // The block fills builder in place, so its fields must be read only after this call.
        VectorOptionsBlock(context, logoColor, dataColor, type).invoke(g6.c_2(builder))
        f6.b_2(
            c6.b_2(qrData),
            f6.c_2(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h, builder.i),
            null,
        )
    }
    val painter: Painter = remember(drawable) {
        // A ColorDrawable becomes a ColorPainter; null uses i6.d_2.f; any other drawable is
        // mutated first so its state is not shared with other copies.
        when (drawable) {
            null -> i6.d_2.f
            is ColorDrawable -> ColorPainter(Color(drawable.color))
            else -> i6.b_2(drawable.mutate())
        }
    }

    Image(
        painter = painter,
        contentDescription = "content description",
        modifier = modifier.fillMaxSize()
    )
}
