// Stand-in for androidx.lifecycle's ViewModelInitializer, whose members are internal there.
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: CreationExtras.() -> T,
)
