// Stand-in: Compose's Size width and height read as the merged ripple class calls them.
package geometry

object Size {
    @JvmStatic fun width(size: androidx.compose.ui.geometry.Size): Float = size.width
    @JvmStatic fun height(size: androidx.compose.ui.geometry.Size): Float = size.height
}
