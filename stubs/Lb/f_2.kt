// Stand-in: Hilt's FragmentComponentManager under its shrunk name; a_2 is its entry point on the activity
// component (h = the fragment component builder), joined to the real one.
package Lb

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager

object f_2 {
    interface a_2 : FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent {
        fun h(): Any

        override fun fragmentComponentBuilder(): FragmentComponentBuilder = h() as FragmentComponentBuilder
    }
}
