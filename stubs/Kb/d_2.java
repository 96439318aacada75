// Stand-in: Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint under its shrunk name (d = the view model
// keys, g = the view model component builder), joined to the real entry point so hiltViewModel() finds it.
package Kb;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import java.util.Map;

public interface d_2 extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
  Map<Class<?>, Boolean> d();

  ViewModelComponentBuilder g();

  @Override
  default Map<Class<?>, Boolean> getViewModelKeys() {
    return d();
  }

  @Override
  default ViewModelComponentBuilder getViewModelComponentBuilder() {
    return g();
  }
}
