// Stand-in: a material-icons getter (shrunk name M.h_2.a()): the arrow of an expanded picker.
package M

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

object h_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.KeyboardArrowUp
}
