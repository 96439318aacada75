package fragment

import androidx.fragment.app.Fragment
import app.di2.ActivityComponentImpl
import app.di2.AppComponent
import app.di2.FragmentComponentImpl
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder as HiltFragmentComponentBuilder

/** Builds a fragment's component under the activity component that ActivityComponentImpl.h() sets. */
class FragmentComponentBuilder : HiltFragmentComponentBuilder {
    @JvmField
    var component: AppComponent? = null

    @JvmField
    var activityComponent: ActivityComponentImpl? = null

    override fun fragment(fragment: Fragment): HiltFragmentComponentBuilder = this

    override fun build(): FragmentComponent = FragmentComponentImpl(component!!, activityComponent!!)
}
