// Stand-in: Hilt's ActivityComponentManager under its shrunk name; a_3 is its entry point (b = the activity
// component builder), joined to the real one.
package Lb

import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager

object a_2 {
    interface a_3 : ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        fun b(): Any

        override fun activityComponentBuilder(): ActivityComponentBuilder = b() as ActivityComponentBuilder
    }
}
