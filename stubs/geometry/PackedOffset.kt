// Stand-in: Compose's packed Offset (androidx.compose.ui.geometry.Offset) read from its Long.
package geometry

object PackedOffset {
    @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
