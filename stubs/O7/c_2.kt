// Stand-in for a merged Play-services holder of pending task sources (the members PrivateKeyCallback uses): the lock f and the pending set e.
package O7

import com.google.android.gms.tasks.TaskCompletionSource

class c_2 {
    @JvmField val f = Any()
    @JvmField val e: MutableSet<TaskCompletionSource<*>> = mutableSetOf()
}
