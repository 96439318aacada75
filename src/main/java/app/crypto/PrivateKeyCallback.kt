/*
 * Acts in one of two roles, chosen by constructor. As a ResultCallback, it passes a private-key
 * result to a lambda and failures to the activity's errorCallback. As an OnCompleteListener, once
 * a task finishes it calls holder.e.remove with its TaskCompletionSource. The fields of the unused
 * role stay null, so that role's callbacks return without effect.
 */
package app.crypto

import O7.c_2
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class PrivateKeyCallback : ResultCallback, OnCompleteListener<Any?> {

    private val onResult: ((String) -> Unit)?
    private val activity: JsBridgeActivity?
    private val pendingTasksHolder: c_2?
    private val taskCompletionSource: TaskCompletionSource<*>?

    constructor(
        onResult: (String) -> Unit,
        activity: JsBridgeActivity,
    ) {
        this.onResult = onResult
        this.activity = activity
        this.pendingTasksHolder = null
        this.taskCompletionSource = null
    }

    constructor(
        pendingTasksHolder: c_2,
        taskCompletionSource: TaskCompletionSource<*>,
    ) {
        this.onResult = null
        this.activity = null
        this.pendingTasksHolder = pendingTasksHolder
        this.taskCompletionSource = taskCompletionSource
    }

    override fun onSuccess(result: String) {
        onResult?.invoke(result)
    }

    override fun onFailure(e: Exception) {
        activity?.errorCallback("failed to getPrivateKey", e)
    }

    // Removes the finished task's source from the holder's pending set under its lock
    override fun onComplete(task: Task<Any?>) {
        // Returns at once on the lambda-built instance, whose holder is null. The task's outcome
        // is never read, so success, failure and cancellation all lead to the same removal.
        val holder = pendingTasksHolder ?: return
        // Holding the monitor of holder.f serializes this removal with any other code that
        // synchronizes on the same object.
        synchronized(holder.f) {
            holder.e.remove(taskCompletionSource)
        }
    }
}
