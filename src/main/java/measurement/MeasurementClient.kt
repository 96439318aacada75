/*
 * Turns Android's callback-based MeasurementManager into suspend functions. The sealed base
 * declares the status, trigger and source calls. The platform subclass gets the manager from the
 * context once. Each call then suspends the coroutine and gives the manager a callback built from
 * the continuation, so the coroutine resumes when the platform answers.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine

internal sealed class MeasurementClient {

    abstract suspend fun getApiStatus(): Int


    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    /**
     * Lint's new-API and class-verification warnings are turned off for this class, so lint will
     * not flag the MeasurementManager calls inside it.
     */
    @SuppressLint("ClassVerificationFailure", "NewApi")
    class PlatformMeasurementClient(context: Context) : MeasurementClient() {
        // The !! makes construction throw if the context returns no MeasurementManager, so an
        // instance can only exist once the service has been found.
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

        // Passing Runnable::run as the executor runs the platform callback directly on whatever
        // thread delivers it, with no extra thread hop.
        override suspend fun getApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(
                Runnable::run,
                t1.e(continuation)
            )
        }

        override suspend fun registerTrigger(trigger: Uri): Unit = suspendCancellableCoroutine { continuation ->
            manager.registerTrigger(
                trigger,
                Runnable::run,
                t1.e(continuation)
            )
        }

        // inputEvent may be null. The explicit Unit type argument fixes the coroutine's result
        // because the function declares no return type.
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) = suspendCancellableCoroutine<Unit> { continuation ->
            manager.registerSource(
                attributionSource,
                inputEvent,
                Runnable::run,
                t1.e(continuation)
            )
        }

        // The support call never returns normally on this path.
        suspend fun deleteRegistrations(deletionRequest: RegistrationDeletionRequest): Unit = suspendCancellableCoroutine {
            DeletionRequestSupport.check()
            throw NullPointerException()
        }

        suspend fun registerWebSource(request: WebSourceRequest): Unit = suspendCancellableCoroutine {
            WebSourceRequestSupport.check()
            throw NullPointerException()
        }

        suspend fun registerWebTrigger(request: WebTriggerRequest): Unit = suspendCancellableCoroutine {
            kotlinx.coroutines.internal.a.b()
            throw NullPointerException()
        }
    }
}
