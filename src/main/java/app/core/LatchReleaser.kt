/*
 * Casts its target to match whichever callback fires; as a task continuation it counts down a
 * latch.
 */
package app.core

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

class LatchReleaser(private val target: Any) : Continuation<Any?, Any?>, t1.c_2.a_2 {
    override fun a() {
        (target as V1.V_2.b_2).a()
    }

    /**
     * The latch is counted down whether the task succeeded or failed.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        return null
    }
}
