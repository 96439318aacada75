// Stand-in: Compose's FontWeight (shrunk name N0.w_2) and the companion weights the code reads.
package N0

import androidx.compose.ui.text.font.FontWeight

object w_2 {
    @JvmField val p: FontWeight = FontWeight.SemiBold
    @JvmField val s: FontWeight = FontWeight.Medium
    @JvmField val X: FontWeight = FontWeight.Bold
}
