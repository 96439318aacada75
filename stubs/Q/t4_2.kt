// Stand-in: material3's SnackbarHost (shrunk name Q.t4_2.b) in the decompiled shape (host state, modifier,
// snackbar, composer, changed flags, default mask).
package Q

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import T.isDefault
import T.runComposable

object t4_2 {
    /**
     * The changed flags are never read, unlike the library's compiled SnackbarHost, which uses
     * them to decide whether it may skip.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int, default: Int) =
        runComposable(composer) {
            SnackbarHost(
                hostState = hostState,
                modifier = if (default.isDefault(1) || modifier == null) Modifier else modifier,
                snackbar = if (default.isDefault(2) || snackbar == null) { data: SnackbarData -> Snackbar(data) }
                else snackbar as @Composable (SnackbarData) -> Unit,
            )
        }
}
