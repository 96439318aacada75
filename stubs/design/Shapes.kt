// Stand-in: material3's Shapes(extraSmall, small, medium, large, extraLarge).
package design

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * Holds no shape properties itself, unlike material3's Shapes; read each size through material.
 */
class Shapes(
    extraSmall: CornerBasedShape,
    small: CornerBasedShape,
    medium: CornerBasedShape,
    large: CornerBasedShape,
    extraLarge: CornerBasedShape,
) {
    @JvmField
    val material: androidx.compose.material3.Shapes =
        androidx.compose.material3.Shapes(extraSmall, small, medium, large, extraLarge)
}
