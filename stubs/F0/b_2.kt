// Stand-in: Compose UI's PainterResources (shrunk name F0.b_2): a(id) is painterResource(id).
package F0

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object b_2 {
    @Composable
    @JvmStatic
    fun a(id: Int): Painter = painterResource(id)
}
