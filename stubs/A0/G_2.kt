// Stand-in: a merged helper class (shrunk name A0.G_2): P(color) is Color.toArgb(), F(x) listOf(x),
// L(contract, onResult) rememberLauncherForActivityResult (its launcher's a(input) launches).
package A0

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object G_2 {
    @JvmStatic
    fun P(color: Color): Int = color.toArgb()

    @JvmStatic
    fun <T> F(element: T): List<T> = listOf(element)

    @Composable
    @JvmStatic
    fun <I, O> L(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): Launcher<I, O> =
        Launcher(rememberLauncherForActivityResult(contract, onResult))

    class Launcher<I, O>(private val launcher: ManagedActivityResultLauncher<I, O>) {
        fun a(input: I) = launcher.launch(input)
    }
}
