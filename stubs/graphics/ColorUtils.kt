// Stand-in: Compose's Color helpers (packed-Long colour values) as the decompiled theme calls them.
package graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    /** Color.Unspecified, packed. */
    @JvmField
    val unset: Long = Color.Unspecified.value.toLong()

    /** Color's companion marker the decompiled hashCode reads and drops. */
    @JvmField
    val flags: Int = 0

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b

    /** Color.toString of a packed value. */
    @JvmStatic
    fun format(value: Long): String = Color(value.toULong()).toString()

    @JvmStatic
    fun toColor(value: Long): Color = Color(value.toULong())
}
