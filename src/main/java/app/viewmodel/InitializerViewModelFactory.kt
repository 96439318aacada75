/*
 * Builds a ViewModel by finding the first initializer whose clazz equals the requested class and
 * invoking it with the creation extras. If several initializers share a class, the earliest one
 * wins.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    private val initializers = initializers

    /**
     * Sends the KClass overload through the Class overload, so both share one lookup.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return create(modelClass.java, extras)
    }

    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        val kclass = modelClass.kotlin

        // If no initializer matches, or the match returns null, the require below throws
        // IllegalArgumentException naming the class.
        @Suppress("UNCHECKED_CAST")
        var viewmodel =  initializers.firstOrNull { it.clazz == kclass }
            ?.initializer
            ?.invoke(extras) as VM?


        require(viewmodel != null) { "No initializer set for given class ${kclass.qualifiedName}" }

        return viewmodel
    }
}
