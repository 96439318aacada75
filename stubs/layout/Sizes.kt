// Stand-in: Compose's Size(width, height) packed into its Long (androidx.compose.ui.geometry).
package layout

object Sizes {
    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
