/*
 * Supplies the Hilt component objects that Hilt's base classes and managers look up when tests run
 * under this application, with no Dagger graph behind them. The application returns
 * ApplicationGraph. Its retained-component builder makes a new RetainedGraph on each build. That
 * graph hands out the single ActivityGraph, which hands out the single FragmentGraph, and both
 * return factories built from the same ViewModelBuilder. Every builder ignores the activity,
 * fragment, holder, handle or lifecycle passed to it. View models come from the shared viewModels
 * map, which is read again each time factories or the provider map are built, so a test must
 * assign it before a screen asks for a view model.
 */
package testing.hilt

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

/**
 * A test application standing in for the coordinator's component graph: the Hilt managers the
 * activities' and fragments' base classes use find their components here, and view models come
 * from [viewModels] (class -> how the test builds it), as ViewModelFactory's providers would.
 */
class TestHiltApp : Application(), GeneratedComponentManager<Any> {
    /**
     * The same object on every call, so every activity's retained component comes from one builder
     * source.
     */
    override fun generatedComponent(): Any = ApplicationGraph

    companion object {
        @JvmStatic
        var viewModels: Map<Class<out ViewModel>, () -> ViewModel> = emptyMap()
    }
}

private object ApplicationGraph : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
        // Each build makes a new RetainedGraph, and with it a fresh RetainedLifecycleImpl, so each
        // retained scope gets its own lifecycle rather than a shared one.
        override fun build(): ActivityRetainedComponent = RetainedGraph()
    }
}

private class RetainedGraph : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        override fun activity(activity: Activity): ActivityComponentBuilder = this
        // ActivityGraph is an object, so every activity, whichever retained graph it comes
        // through, gets the same component.
        override fun build(): ActivityComponent = ActivityGraph
    }
}

/**
 * Rebuilt on each call from the current keys of viewModels, each mapped to true, so a map a test
 * assigns later is still seen; ActivityGraph and FragmentGraph both return this.
 */
private fun factories() = Kb.a_2.c_2(TestHiltApp.viewModels.keys.associateWith { true }, ViewModelBuilder)

private object ActivityGraph : ActivityComponent, GeneratedComponent, Kb.a_2.a_3, app.login.support.UserResponse,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    override fun a(): Kb.a_2.c_2 = factories()

    /** The tests hand the login screen its fields themselves. */
    override fun injectLogin(instance: com.zalnelia.zalnelia_android.login.LoginActivity) {}

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
        // Every fragment gets the one FragmentGraph, whatever fragment was passed in.
        override fun build(): FragmentComponent = FragmentGraph
    }
}

private object FragmentGraph : Kb.a_2.b_2, GeneratedComponent {
    override fun a(): Kb.a_2.c_2 = factories()
}

private object ViewModelBuilder : ViewModelComponentBuilder {
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
    /**
     * The handle and lifecycle are dropped, and every build returns the one ViewModelGraph.
     */
    override fun build(): ViewModelComponent = ViewModelGraph
}

private object ViewModelGraph : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Wraps each test builder in a Provider whose get() calls that builder, so each request builds
     * a new view model; a map with entries for two classes gives two providers keyed by those
     * classes.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        TestHiltApp.viewModels.mapValues { (_, build) -> Provider { build() } }

    /**
     * No assisted view-model factories are offered, so only the plain map above can supply view
     * models.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
