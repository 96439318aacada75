// Stand-in: Compose's TextUnitKt.getSp(Int), giving TextUnit's packed Long as decompiled Java sees it.
package text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object ComposeUtils {
    private const val SP = 0x1_0000_0000L
    private const val EM = 0x2_0000_0000L
    private const val TYPE_MASK = 0xff_0000_0000L

    /** n.sp, packed as TextUnit packs it (unit type in the high word, float bits in the low word). */
    @JvmStatic
    fun unitsOf(n: Int): Long = SP or (n.toFloat().toRawBits().toLong() and 0xffffffffL)

    /** The TextUnit a packed value stands for; 0 (Unspecified) and unknown types give Unspecified. */
    @JvmStatic
    fun toTextUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xffffffffL).toInt())
        return when (packed and TYPE_MASK) {
            SP -> value.sp
            EM -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
