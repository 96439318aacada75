// Stand-in: the WalletConnect modal's error-reporting coroutine (shrunk name qa.l): records the throwable on its view model.
package qa

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class l(private val model: v, private val throwable: Throwable, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.error = throwable
    }
}
