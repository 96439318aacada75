// Stand-in: Hilt's ActivityRetainedComponentManager under its shrunk name: a_2 makes the retained component's
// builder, c_3 gives its lifecycle; both joined to the real entry points.
package Lb

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint

object c_2 {
    interface a_2 : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        fun activityRetainedComponentBuilder(): Any

        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
            activityRetainedComponentBuilder() as ActivityRetainedComponentBuilder
    }

    interface c_3 : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        fun a(): Fb.a_2

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = (a() as Kb.e_2).impl
    }
}
