// Stand-in: Compose's named font (Font(DeviceFontFamilyName(name), weight, style)); a missing device font is skipped.
// (The first commit names the package `fonts`; a fonts/ directory on the class path would hide Robolectric's native system fonts, so it lives in `text`.)
package text

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

class NamedFont(
    @JvmField val name: String,
    @JvmField val source: FontSource,
    weight: FontWeight,
    style: Int,
    @JvmField val bestEffort: Boolean,
) {
    @JvmField
    val font: Font = Font(DeviceFontFamilyName(name), weight, FontStyle(style))
}
