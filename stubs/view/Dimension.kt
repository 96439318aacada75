// Stand-in for Coil's Dimension (coil.size): a pixel size or the original size.
package view

sealed class Dimension {
    data class PixelSize(val px: Int) : Dimension()
    object OriginalSize : Dimension() {
        override fun toString(): String = "Dimension.OriginalSize"
    }
}
