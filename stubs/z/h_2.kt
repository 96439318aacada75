// Stand-in: Compose foundation's SpacerKt (shrunk name z.h_2): a(modifier) is Spacer(modifier).
package z

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object h_2 {
    @Composable
    @JvmStatic
    fun a(modifier: Modifier) = Spacer(modifier)
}
