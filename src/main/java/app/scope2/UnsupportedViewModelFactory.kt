/*
 * ViewModel factory that builds no view model of its own through the Class-based path.
 */
package app.scope2

import I0.D_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object UnsupportedViewModelFactory : ViewModelProvider.Factory {
  /**
   * Hands the Java class of the KClass to D_2.e.
   */
  override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
    D_2.e(modelClass.java)
  /**
   * The return type is inferred as Nothing, which still fits the generic T because Nothing is a
   * subtype of every type.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) = createOrThrow(modelClass)
  
  /**
   * Always throws, whatever class is passed, with the same fixed message.
   */
  fun createOrThrow(modelClass: Class<*>): Nothing = throw UnsupportedOperationException(
    "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a " +
      "custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
  )
}
