/*
 * Completion callback and continuation for a Play Services task that only logs completion, while
 * then ignores the task and always yields -1.
 */
package app.home

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class ReviewRequestHelper : OnCompleteListener<Void?>, Continuation<Void?, Int> {
    override fun onComplete(task: Task<Void?>) {
        Timber.i("Review request completed")
    }

    override fun then(task: Task<Void?>): Int {
        return -1
    }
}
