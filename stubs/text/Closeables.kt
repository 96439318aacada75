// Stand-in: Compose's Font(resId, weight, style) (FontKt) under the shrunk name the decompiled typography calls.
// (The first commit names the package `fonts`; a fonts/ directory on the class path would hide Robolectric's native system fonts, so it lives in `text`.)
package text

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object Closeables {
    /** mask bit 1: weight defaulted (Normal); bit 2: style defaulted (Normal). */
    @JvmStatic
    fun font(resId: Int, weight: FontWeight?, style: Int, mask: Int): Font = Font(
        resId,
        if (mask and 2 != 0 || weight == null) FontWeight.Normal else weight,
        if (mask and 4 != 0) FontStyle.Normal else FontStyle(style),
    )
}
