// Stand-in: Compose's shadow defaults and shape (androidx.compose.ui.graphics DefaultShadowColor, Shape).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor

typealias LayerShape = androidx.compose.ui.graphics.Shape

object LayerColors {
    val DEFAULT_SHADOW: Color get() = DefaultShadowColor
}
