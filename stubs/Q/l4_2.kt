// Stand-in: material3's SheetState (shrunk name Q.l4_2); c() is isVisible, b() hide(), e() show().
// Callers reach the members with `import Q.*`.
package Q

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
typealias l4_2 = SheetState

@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.c(): Boolean = isVisible

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.b() = hide()

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.e() = show()
