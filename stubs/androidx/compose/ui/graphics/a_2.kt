// Stand-in: Compose's graphicsLayer modifier factory (androidx.compose.ui.graphics) under its shrunk name; hands on to Modifier.graphicsLayer.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** modifier.graphicsLayer(block) */
    @JvmStatic
    fun a(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)
}
