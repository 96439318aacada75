// Stand-in: Compose foundation's Arrangement (shrunk name z.d_2): c is Arrangement.Top.
package z

import androidx.compose.foundation.layout.Arrangement

object d_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
}
