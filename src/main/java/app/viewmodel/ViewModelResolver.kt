package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.scope2.ViewModelKey
import kotlin.reflect.KClass

class ViewModelResolver(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras
) {
    /**
     * Returns the cached instance under key when it is a modelClass instance. Otherwise it creates
     * one and stores it under key.
     */
    fun getViewModel(key: String, modelClass: KClass<ViewModel>) : ViewModel {
        // first check if the store has a cached viewmodel for
        // the given class
        val viewModel = store[key]

        // isInstance is false for a null lookup, so the !! calls below cannot throw.
        if(modelClass.isInstance(viewModel)) {
            // we have the viewmodel, let the factory know that viewmodels
            // have been requeried
            if(factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }

            return viewModel!!
        }

        // Adds key under ViewModelKey on top of the caller's extras, for this creation only.
        val newExtras = MutableCreationExtras(extras).also {
            it.map[ViewModelKey] = key
        }

        // we don't have the viewmodel in cache create a new one using
        // the given viewmodel factory and cache it in the vmstore
        val newViewModel = try {
            factory.create(modelClass, newExtras)
        } catch(e: Error) {
            factory.create(modelClass, CreationExtras.Empty)
        }

        // replaces and clears any viewmodel stored under the same key
        store.put(key, newViewModel)

        // we return the newly created viewmodel from here
        return newViewModel
    }
}
