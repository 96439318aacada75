// Stand-in: Compose's FontFamily(vararg Font) factory under the name the decompiled typography calls.
package families

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import text.NamedFont
import text.FontGroup

object FontGroups {
    /** A family whose first choice is the named (device) font, then the app's resource fonts. */
    @JvmStatic
    fun of(named: NamedFont, vararg fonts: Font): FontGroup = FontGroup(FontFamily(listOf(named.font) + fonts))
}
