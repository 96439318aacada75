// Stand-in: Hilt's HiltViewModelFactory under its shrunk name, handing on to the real factory; d_2 is the
// view model component's entry point (providers = the view model map), joined to the real one.
package Kb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

class b_2(delegate: ViewModelProvider.Factory) : ViewModelProvider.Factory by delegate {
    interface d_2 : HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
        fun providers(): Pb.b_2<Any>

        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
            providers() as Map<Class<*>, javax.inject.Provider<ViewModel>>

        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
