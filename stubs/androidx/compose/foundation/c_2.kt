// Stand-in: Compose foundation's BackgroundKt (shrunk name androidx.compose.foundation.c_2): b(modifier,
// color, shape) is Modifier.background(color, shape) with the colour as a packed Long.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import T.anyColor

object c_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Any?, shape: Shape): Modifier = modifier.background(anyColor(color), shape)
}
