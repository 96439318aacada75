// Stand-in: a material-icons getter (shrunk name M.c_2.a()): the horizontal rule drawn as a divider.
package M

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.HorizontalRule
}
