// Stand-in: the shrunk field names of Compose's Arrangement and Alignment (declaration order:
// Arrangement Start a, End b, Top c, ...; Alignment TopStart a ... Start m, CenterHorizontally n, End o),
// as extension properties; callers reach them with `import compose.shrunk.*`.
package compose.shrunk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

val Arrangement.c: Arrangement.Vertical get() = Arrangement.Top
val Alignment.Companion.n: Alignment.Horizontal get() = Alignment.CenterHorizontally
