// Stand-in: a material-icons getter (shrunk name N.a_2.a()): the "move to folder" icon.
package N

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.DriveFileMove
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun a(): ImageVector = Icons.AutoMirrored.Outlined.DriveFileMove
}
