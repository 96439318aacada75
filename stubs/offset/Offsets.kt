// Stand-in: Compose's Offset(x, y) packing (androidx.compose.ui.geometry) as a Long.
package offset

object Offsets {
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
