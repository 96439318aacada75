// Stand-in: Compose material's LocalColors (MaterialTheme.colors) as the merged helpers read it.
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ThemeColors {
    @JvmField
    val local: ProvidableCompositionLocal<Palette> = staticCompositionLocalOf { Palette(true) }
}
