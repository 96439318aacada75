// Stand-in: material3's DrawerState (shrunk name Q.Y1_2); b() is close(). Callers reach it with `import Q.*`.
package Q

import androidx.compose.material3.DrawerState

typealias Y1_2 = DrawerState

suspend fun DrawerState.b() = close()
