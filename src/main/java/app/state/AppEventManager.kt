/*
 * Broadcasts app events through a shared flow to any collectors, and logs each one at verbose
 * level through a private collector that is started at construction. Emission first tries a
 * non-suspending send and falls back to a launched coroutine. Exceptions thrown inside the
 * manager's coroutines are passed to the logger by a private exception handler instead of
 * propagating.
 */
package app.state

import logging.Logger
import app.state2.AppEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Manages emitting and logging [AppEvent]s.
 */
class AppEventManager constructor(
    dispatcher: CoroutineDispatcher
) {
    private val scope = CoroutineScope(
        dispatcher + EventExceptionHandler
    )

    /**
     * With no replay and no extra buffer, tryEmit returns false whenever a subscriber such as the
     * logger cannot take the value at once, which sends emitEvent to the launched emit.
     */
    private val mutableEvents = MutableSharedFlow<AppEvent>()
    val events = mutableEvents.asSharedFlow()

    init {
        scope.launch {
            events.collect(EventLogger.instance)
        }
    }

    fun emitEvent(event: AppEvent) {
        if (!mutableEvents.tryEmit(event)) {
            // Not succeeded, so emit in background
            scope.launch {
                mutableEvents.emit(event)
            }
        }
    }

    private class EventLogger : FlowCollector<AppEvent> {
        override suspend fun emit(value: AppEvent) {
            Logger.v("AppEvent: $value")
        }

        companion object {
            val instance = EventLogger()
        }
    }

    private object EventExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(exception)
        }
    }
}
