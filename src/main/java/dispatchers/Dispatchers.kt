package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking I/O (network, files). */
object IoDispatcher {
    fun get(): CoroutineDispatcher = Dispatchers.IO
}

/** The dispatcher for CPU work and the repositories' own scopes. */
object DefaultDispatcher {
    fun get(): CoroutineDispatcher = Dispatchers.Default
}

/** The main thread's dispatcher, for the view models' UI work. */
object MainDispatcher {
    fun get(): CoroutineDispatcher = Dispatchers.Main
}
