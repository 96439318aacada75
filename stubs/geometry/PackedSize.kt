// Stand-in: Compose's packed Size (androidx.compose.ui.geometry.Size) read from its Long.
package geometry

object PackedSize {
    @JvmStatic fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    @JvmStatic fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
