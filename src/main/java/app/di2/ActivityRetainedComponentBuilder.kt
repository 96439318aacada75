/*
 * Gives Hilt the retained component as an ApplicationComponentImpl built over the shared
 * AppComponent.
 */
package app.di2

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder as RetainedComponentBuilder

/** Builds the activity-retained component, ApplicationComponentImpl, for an activity. */
class ActivityRetainedComponentBuilder(private val component: AppComponent) : RetainedComponentBuilder {
    /**
     * The holder is ignored, and the builder is returned for chaining.
     */
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): RetainedComponentBuilder = this

    /**
     * Each call builds a new instance.
     */
    override fun build(): ActivityRetainedComponent = ApplicationComponentImpl(component)
}
