// Stand-in: the graphics-layer block of Compose's Modifier.shadow (androidx.compose.ui.draw):
// elevation, shape, clip and the two shadow colours.
package draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class ShadowLayerBlock(
    private val elevation: Float,
    private val shape: Shape?,
    private val clip: Boolean,
    private val ambientColor: Color,
    private val spotColor: Color,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shadowElevation = scope.run { elevation * density }
        scope.shape = shape ?: RectangleShape
        scope.clip = clip
        scope.ambientShadowColor = ambientColor
        scope.spotShadowColor = spotColor
    }
}
