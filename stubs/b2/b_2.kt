// Stand-in: lifecycle-viewmodel-compose's ViewModelKt (shrunk name b2.b_2): c(class, owner, factory, extras)
// is viewModel(): the owner's view model of that class, made by the factory with the extras when absent.
package b2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object b_2 {
    @JvmStatic
    fun <T : ViewModel> c(
        modelClass: Class<T>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
    ): T {
        val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras)
        else ViewModelProvider.create(owner, extras = extras)
        return provider[modelClass.kotlin]
    }
}
