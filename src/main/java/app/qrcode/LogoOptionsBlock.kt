/*
 * Loads the logo vector drawable, tints it with the logo color and passes it to the logo options
 * object through calls on that object, so the class works as a (g6.f_2) -> Unit block.
 */
package app.qrcode

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zalnelia.zalnelia_android.R

/**
 * Styles the logo of the QR code.
 */
class LogoOptionsBlock(
    private val context: Context,
    private val logoColor: Color,
) : (g6.f_2) -> Unit {

    override fun invoke(logo: g6.f_2) {
        // The !! throws a NullPointerException if the drawable resource resolves to null.
        val drawable = ContextCompat.getDrawable(context, R.drawable.com_walletconnect_sdk_ui_vector_wc_logo)!!
        DrawableCompat.setTint(drawable, logoColor.toArgb())
        logo.b(drawable)
        logo.a()
        logo.c(
            h6.g_2.b_2()
        )
    }

}
