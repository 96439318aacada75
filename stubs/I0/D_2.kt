// Stand-in: lifecycle's JvmViewModelProviders (shrunk name I0.D_2): e is createViewModel, the no-argument constructor.
package I0

import androidx.lifecycle.ViewModel

object D_2 {
    @JvmStatic
    fun <T : ViewModel> e(modelClass: Class<T>): T = try {
        modelClass.getDeclaredConstructor().newInstance()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}
