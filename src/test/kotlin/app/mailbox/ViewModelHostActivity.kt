/*
 * Lets composables that call hiltViewModel() run in a plain test activity. Hilt's view-model
 * factory asks the activity for its generated component and gets Graph, one object that acts as
 * entry point, component builder and component at once. Tests assign viewModels before composing,
 * and Graph reads it on each lookup, so its keys and providers follow the latest assignment.
 */
package app.mailbox

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

/**
 * A host for the home screen's composables: their hiltViewModel() calls reach the real Hilt factory
 * through this activity's entry point (as an activity component's), which builds [viewModels].
 */
class ViewModelHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = Graph

    companion object {
        @JvmStatic
        var viewModels: Map<Class<out ViewModel>, () -> ViewModel> = emptyMap()
    }

    private object Graph : HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent,
        ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Each registered class is reported as a Hilt view model; a class absent from viewModels
         * is not among these keys.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = viewModels.keys.associateWith { true }
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = this
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build(): ViewModelComponent = this
        /**
         * Each Provider calls the stored lambda again on every get().
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels.mapValues { (_, build) -> Provider { build() } }
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
