package app.di2;

/**
 * Carries the component pair. ActivityComponentImpl makes a new one for each request.
 */
public final class ScopedFactory
{
	public final ApplicationComponentImpl parent;
	
	public final AppComponent component;
	
	public ScopedFactory(AppComponent component, ApplicationComponentImpl parent)
	{
		this.component = component;
		this.parent = parent;
	}
}
