// Stand-in: Hilt's RetainedLifecycleImpl under its shrunk name: hands on to the real one.
package Kb

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

class e_2 private constructor(
    /** The real lifecycle: Hilt's retained-component manager clears it when the activity's view models go. */
    val real: RetainedLifecycleImpl,
) : Fb.a_2, ActivityRetainedLifecycle by real {
    constructor() : this(RetainedLifecycleImpl())
}
