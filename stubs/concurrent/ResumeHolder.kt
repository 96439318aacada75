// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (its fields are private there):
// the settled flag, the future it settles, and the two references it drops once settled.
package concurrent

import androidx.concurrent.futures.ResolvableFuture

class ResumeHolder<T> {
    @JvmField var done: Boolean = false
    @JvmField var target: FutureTarget<T>? = null
    @JvmField var result: Any? = null
    @JvmField var extra: Any? = null
}

/** The future a ResumeHolder settles; [deferred] does the settling. */
class FutureTarget<T>(@JvmField val deferred: ResolvableFuture<T> = ResolvableFuture.create())
