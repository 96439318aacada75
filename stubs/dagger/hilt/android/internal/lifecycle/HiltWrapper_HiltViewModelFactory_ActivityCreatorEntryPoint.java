// Stand-in: the public wrapper that Hilt's code generator writes for its package-private
// ActivityCreatorEntryPoint, so that an activity component can implement it.
package dagger.hilt.android.internal.lifecycle;

public interface HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
    extends HiltViewModelFactory.ActivityCreatorEntryPoint {}
