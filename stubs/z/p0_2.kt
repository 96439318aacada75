// Stand-in: Compose foundation's PaddingValues (shrunk name z.p0_2) and its PaddingValuesImpl constructor.
package z

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

typealias p0_2 = PaddingValues

fun p0_2(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)
