/*
 * Holds one AppComponent reference, set at construction and never reassigned.
 */
package app.di2;

public final class ScopeHolder
{
	public final AppComponent component;
	
	public ScopeHolder(AppComponent component)
	{
		this.component = component;
	}
}
