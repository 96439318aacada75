package app.crashreporting

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * The context element launched work adds so that an uncaught failure is logged (and so reaches
 * crash reporting through the planted trees) instead of crashing the app. The members are the
 * names callers reach it by.
 */
object AppDispatchers : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Uncaught exception in coroutine")
    }

    val dispatcher: CoroutineContext get() = this
    val Network: CoroutineContext get() = this
    val defaultType: CoroutineContext get() = this
    val main: CoroutineContext get() = this
    val context: CoroutineContext get() = this
    val exceptionHandler: CoroutineContext get() = this
}
