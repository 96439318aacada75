/*
 * Gives Hilt a builder for the activity component: outside code sets both fields, then build hands
 * them to ActivityComponentImpl, and the activity passed in is ignored.
 */
package activity

import android.app.Activity
import app.di2.ActivityComponentImpl
import app.di2.AppComponent
import app.di2.ApplicationComponentImpl
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder as HiltActivityComponentBuilder

/** Builds an activity's component from the two components ApplicationComponentImpl.b() sets. */
class ActivityComponentBuilder : HiltActivityComponentBuilder {
    @JvmField
    var component: AppComponent? = null

    @JvmField
    var applicationComponent: ApplicationComponentImpl? = null

    override fun activity(activity: Activity): HiltActivityComponentBuilder = this

    /**
     * Both fields must be set before this call, or the !! throws NullPointerException.
     */
    override fun build(): ActivityComponent = ActivityComponentImpl(component!!, applicationComponent!!)
}
