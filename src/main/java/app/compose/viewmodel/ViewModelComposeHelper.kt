/*
 * Looks up view models in a ViewModelStoreOwner's store; both composable wrappers delegate to
 * createViewModel, which picks a factory and fetches or creates the instance.
 */
package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.scope2.UnsupportedViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Gets the view model of [modelClass] from the owner's store, under [key] if given, creating it with
 * [vmFactory] or else with the owner's default factory.
 */
fun <VM : ViewModel> createViewModel(
    owner: ViewModelStoreOwner,
    modelClass: KClass<VM>,
    key: String?,
    vmFactory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    val provider = when {
        vmFactory != null -> {
            ViewModelProvider(
                owner.viewModelStore,
                vmFactory,
                extras,
            )
        }
        // Without an explicit factory, an owner that has a default factory uses it and keeps the
        // caller's extras.
        owner is HasDefaultViewModelProviderFactory -> {
            ViewModelProvider(
                owner.viewModelStore,
                owner.defaultViewModelProviderFactory,
                extras,
            )
        }
        else -> {
            // Reached only for owners without a default factory, so both casts yield null:
            // UnsupportedViewModelFactory and empty extras are used, and the extras argument is
            // ignored.
            ViewModelProvider(
                owner.viewModelStore,
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: UnsupportedViewModelFactory,
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
            )
        }
    }
    // A non-null key keeps one instance per key in the store; otherwise the class's default key
    // applies.
    return if (key != null) provider.get(key, modelClass) else provider.get(modelClass)
}

@Composable
fun <VM : ViewModel> composeViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    extras: CreationExtras
): VM = createViewModel(owner, modelClass, null, null, extras)


/**
 * Same as composeViewModel but takes a Java class and an optional factory.
 */
@Composable
fun <VM: ViewModel> composeViewModelFromClass(
    viewModelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM = createViewModel(owner, viewModelClass.kotlin, null, factory, extras)
