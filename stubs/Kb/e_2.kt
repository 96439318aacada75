// Stand-in: Hilt's RetainedLifecycleImpl under its shrunk name: hands on to the real one.
package Kb

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

/** [impl] is what Hilt's manager clears when the activity is finished (it casts to the real class). */
class e_2(val impl: RetainedLifecycleImpl = RetainedLifecycleImpl()) : Fb.a_2, ActivityRetainedLifecycle by impl
