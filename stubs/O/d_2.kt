// Stand-in: a material-icons getter (shrunk name O.d_2.a()): the favourite star.
package O

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.Filled.Star
}
