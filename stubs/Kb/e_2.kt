// Stand-in: Hilt's RetainedLifecycleImpl under its shrunk name: hands on to the real one.
package Kb

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

class e_2 : Fb.a_2, ActivityRetainedLifecycle by RetainedLifecycleImpl()
