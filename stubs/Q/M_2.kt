// Stand-in: material3's ButtonDefaults (shrunk name Q.M_2): a(...) is buttonColors(container, content),
// b(scheme) the default button colours of a colour scheme.
package Q

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object M_2 {
    @Composable
    @JvmStatic
    fun a(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified): ButtonColors =
        ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor)

    @JvmStatic
    fun b(scheme: ColorScheme): ButtonColors = ButtonColors(
        containerColor = scheme.primary,
        contentColor = scheme.onPrimary,
        disabledContainerColor = scheme.onSurface.copy(alpha = 0.12f),
        disabledContentColor = scheme.onSurface.copy(alpha = 0.38f),
    )
}
