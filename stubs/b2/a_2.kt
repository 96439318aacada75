// Stand-in: lifecycle-viewmodel-compose's LocalViewModelStoreOwner (shrunk name b2.a_2): a() is its current value.
package b2

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object a_2 {
    @Composable
    @JvmStatic
    fun a(): ViewModelStoreOwner? = LocalViewModelStoreOwner.current
}
