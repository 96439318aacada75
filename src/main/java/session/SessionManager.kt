/*
 * Keeps the current JWT in step with app events. A collector launched at construction stores the
 * token in memory and in secure preferences when a session starts, and clears the in-memory copy
 * on logout.
 */
package session

import app.state.AppEventManager
import app.state2.AppEvent
import logging.Logger
import store.SecurePreferencesDataStore
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class SessionManager(
    val storage: SecurePreferencesDataStore,
    val repository: AppEventManager,
    dispatcher: CoroutineDispatcher
) {
    var token: String? = null
    /**
     * Uncaught failures in this scope are only logged; a failure inside the collector still ends
     * the collection, so later events are missed.
     */
    val scope = CoroutineScope(dispatcher + SessionExceptionHandler)

    init {
        scope.launch {
            repository.events.collect(TokenCollector(this@SessionManager))
        }
    }

    private object SessionExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(exception)
        }
    }

    private class TokenCollector(private val sessionManager: SessionManager): FlowCollector<AppEvent> {
        override suspend fun emit(value: AppEvent) {
            when(value) {
                is AppEvent.SessionStarted -> {
                    val token = value.jwtToken
                    sessionManager.token = token
                    // Persisted under user_token. On Logout only the in-memory field is reset, and
                    // the stored value stays.
                    sessionManager.storage.putString("user_token", token)
                }
                AppEvent.Logout -> {
                    sessionManager.token = null
                }
                else -> {}
            }
        }

    }
}
