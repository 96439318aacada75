// Stand-in: a material-icons getter (shrunk name M.i.a()): the arrow of a collapsed picker.
package M

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

object i {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.KeyboardArrowDown
}
