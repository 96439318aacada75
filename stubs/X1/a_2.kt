// Stand-in: hilt-navigation-compose's createHiltViewModelFactory under its shrunk name: hands on to the real
// Hilt view model factory.
package X1

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

object a_2 {
    @Composable
    @JvmStatic
    fun a(owner: ViewModelStoreOwner): Kb.b_2 {
        val delegate = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: throw IllegalStateException("$owner gives no default view model factory")
        return Kb.b_2(HiltViewModelFactory(LocalContext.current, delegate))
    }
}
