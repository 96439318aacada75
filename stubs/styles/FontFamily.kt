// Stand-in: Compose's TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, ..., lineHeight)
// as the decompiled typography builds it (colours and text units as packed Longs).
package styles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import text.ComposeUtils
import text.FontGroup

class FontFamily(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    fontFamily: FontGroup?,
    letterSpacing: Long,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    lineHeight: Long,
    mask: Int,
) {
    @JvmField
    val style: TextStyle = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = ComposeUtils.toTextUnit(fontSize),
        fontWeight = fontWeight,
        fontStyle = fontStyle as FontStyle?,
        fontFamily = fontFamily?.family,
        letterSpacing = ComposeUtils.toTextUnit(letterSpacing),
        lineHeight = ComposeUtils.toTextUnit(lineHeight),
    )
}
