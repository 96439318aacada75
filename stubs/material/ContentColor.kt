// Stand-in: Compose material's LocalContentColor as the merged helpers read it (a boxed packed colour).
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import graphics.ColorValue

object ContentColor {
    @JvmField
    val local: ProvidableCompositionLocal<ColorValue> = compositionLocalOf { ColorValue(Color.Black.value.toLong()) }
}
