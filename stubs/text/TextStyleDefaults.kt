// Stand-in: Compose's FontWeight constants (FontWeight.Companion) as the decompiled typography reads them.
package text

import androidx.compose.ui.text.font.FontWeight

object TextStyleDefaults {
    @JvmField val defaultWeight: FontWeight = FontWeight.Normal
    @JvmField val regular: FontWeight = FontWeight.Normal
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val black: FontWeight = FontWeight.Black
}
