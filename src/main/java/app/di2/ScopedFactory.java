/*
 * Hilt view model component builder that ignores the saved state and lifecycle it is given and
 * builds a ViewModelFactory from its stored component pair.
 */
package app.di2;

public final class ScopedFactory
		implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder
{
	public final ApplicationComponentImpl parent;
	
	public final AppComponent component;
	
	public ScopedFactory(AppComponent component, ApplicationComponentImpl parent)
	{
		this.component = component;
		this.parent = parent;
	}

	@Override
	public ScopedFactory savedStateHandle(androidx.lifecycle.SavedStateHandle handle)
	{
		// The handle is not stored; returning this keeps the builder chain on one instance.
		return this;
	}

	@Override
	public ScopedFactory viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle)
	{
		return this;
	}

	/** The view model component: its providers build each view model from this pair. */
	@Override
	public ViewModelFactory build()
	{
		return new ViewModelFactory(component, parent);
	}
}
