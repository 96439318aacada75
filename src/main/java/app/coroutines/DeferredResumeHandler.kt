/*
 * Completion handler that passes a Deferred's outcome on to the target held in a ResumeHolder. A
 * value is set on normal completion, the target is cancelled on CancellationException, and any
 * other exception is set as its failure. Each branch marks the holder done first. It then clears
 * result, target and extra only if the target accepted the outcome.
 */
package app.coroutines

import concurrent.ResumeHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

internal class DeferredResumeHandler(
    val holder: ResumeHolder<Any?>,
    val deferred: Deferred<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val h = holder
        if (cause == null) {
            // A null cause means normal completion here, so getCompleted returns the value instead
            // of throwing.
            val res = deferred.getCompleted()
            h.done = true
            val tgt = h.target
            if (tgt != null && tgt.deferred.set(res)) {
                h.result = null
                h.target = null
                h.extra = null
            }
        } else if (cause is CancellationException) {
            h.done = true
            val tgt = h.target
            if (tgt != null && tgt.deferred.cancel(true)) {
                h.result = null
                h.target = null
                h.extra = null
            }
        } else {
            h.done = true
            val tgt = h.target
            if (tgt != null && tgt.deferred.setException(cause)) {
                h.result = null
                h.target = null
                h.extra = null
            }
        }
    }
}
