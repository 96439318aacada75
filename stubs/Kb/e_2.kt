// Stand-in: Hilt's RetainedLifecycleImpl under its shrunk name: hands on to the real one, which Hilt's
// retained-component manager reaches through impl when the activity's retained scope is cleared.
package Kb

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

class e_2 private constructor(val impl: RetainedLifecycleImpl) : Fb.a_2, ActivityRetainedLifecycle by impl {
    constructor() : this(RetainedLifecycleImpl())
}
