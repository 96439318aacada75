// Stand-in: Hilt's DefaultViewModelFactories under its shrunk name. a/b give an activity's or a fragment's
// default factory through the component's entry point (a_3, b_2); c_2 makes the real HiltViewModelFactory.
package Kb

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

object a_2 {
    @JvmStatic
    fun a(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        EntryPoints.get(activity, a_3::class.java).a().fromActivity(delegate)

    @JvmStatic
    fun b(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        EntryPoints.get(fragment, b_2::class.java).a().fromActivity(delegate)

    interface a_3 {
        fun a(): c_2
    }

    interface b_2 : FragmentComponent {
        fun a(): c_2
    }

    class c_2(private val keys: Map<Class<*>, Boolean>, private val builder: ViewModelComponentBuilder) {
        fun fromActivity(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
            HiltViewModelFactory(keys, delegate, builder)
    }
}
