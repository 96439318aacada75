// Stand-in: material3's Text (shrunk name Q.S5_2.b): a @Composable overload for Kotlin callers, and the
// decompiled shape (packed Longs, composer, changed flags, default mask) for callers passing their composer.
package Q

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import T.anyColor
import T.isDefault
import T.runComposable
import text.ComposeUtils

object S5_2 {
    @Composable
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle,
        fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing,
        textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow,
        softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style,
    )

    /**
     * The changed and changed1 flags are never read, so the caller's change flags do not reach
     * Text; the library's compiled Text uses these flags to decide whether it may skip
     * recomposition.
     */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Any?,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = runComposable(composer) {
        Text(
            text = text,
            modifier = if (default.isDefault(1) || modifier == null) Modifier else modifier,
            color = if (default.isDefault(2)) Color.Unspecified else anyColor(color),
            fontSize = if (default.isDefault(3)) TextUnit.Unspecified else ComposeUtils.toTextUnit(fontSize),
            fontStyle = if (default.isDefault(4)) null else fontStyle as FontStyle?,
            fontWeight = if (default.isDefault(5)) null else fontWeight,
            fontFamily = if (default.isDefault(6)) null else fontFamily,
            letterSpacing = if (default.isDefault(7)) TextUnit.Unspecified else ComposeUtils.toTextUnit(letterSpacing),
            textDecoration = if (default.isDefault(8)) null else textDecoration,
            textAlign = if (default.isDefault(9)) null else textAlign as TextAlign?,
            lineHeight = if (default.isDefault(10)) TextUnit.Unspecified else ComposeUtils.toTextUnit(lineHeight),
            overflow = if (default.isDefault(11)) TextOverflow.Clip else overflowOf(overflow),
            softWrap = if (default.isDefault(12)) true else softWrap,
            maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.isDefault(14)) 1 else minLines,
            onTextLayout = if (default.isDefault(15)) null else onTextLayout,
            style = if (default.isDefault(16) || style == null) LocalTextStyle.current else style,
        )
    }

    /** TextOverflow's packed Int. */
    @JvmStatic
    fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
