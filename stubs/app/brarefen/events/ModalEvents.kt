// Stand-in: Web3Modal's internal event bus (merged under app.brarefen): the modal's connection events for its listeners.
package app.brarefen.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ModalEvents {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val events = MutableSharedFlow<Any>()
    val flow: SharedFlow<Any> = events.asSharedFlow()

    suspend fun emit(event: Any) = events.emit(event)
}
