// Stand-in: Compose's SpanStyle constructor in its decompiled shape (colours and text units as packed Longs,
// a default mask last).
package I0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import T.isDefault
import text.ComposeUtils

/**
 * Takes no platform style and no draw style, so every span built here leaves both at SpanStyle's
 * null defaults, while Compose's public constructor lets a caller set them.
 */
fun x_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    fontSynthesis: Any?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    baselineShift: Any?,
    textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?,
    background: Long,
    textDecoration: TextDecoration?,
    shadow: Shadow?,
    mask: Int,
): SpanStyle = SpanStyle(
    color = if (mask.isDefault(0)) Color.Unspecified else Color(color.toULong()),
    fontSize = if (mask.isDefault(1)) TextUnit.Unspecified else ComposeUtils.toTextUnit(fontSize),
    fontWeight = if (mask.isDefault(2)) null else fontWeight,
    fontStyle = if (mask.isDefault(3)) null else fontStyle as FontStyle?,
    fontSynthesis = if (mask.isDefault(4)) null else fontSynthesis as FontSynthesis?,
    fontFamily = if (mask.isDefault(5)) null else fontFamily,
    fontFeatureSettings = if (mask.isDefault(6)) null else fontFeatureSettings,
    letterSpacing = if (mask.isDefault(7)) TextUnit.Unspecified else ComposeUtils.toTextUnit(letterSpacing),
    baselineShift = if (mask.isDefault(8)) null else baselineShift as BaselineShift?,
    textGeometricTransform = if (mask.isDefault(9)) null else textGeometricTransform,
    localeList = if (mask.isDefault(10)) null else localeList,
    background = if (mask.isDefault(11)) Color.Unspecified else Color(background.toULong()),
    textDecoration = if (mask.isDefault(12)) null else textDecoration,
    shadow = if (mask.isDefault(13)) null else shadow,
)
