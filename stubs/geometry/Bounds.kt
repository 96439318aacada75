// Stand-in: Compose's IntOffset built from its packed Long (x in the high word, y in the low word).
package geometry

import androidx.compose.ui.unit.IntOffset

fun Bounds(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
