/*
 * Declares injectApp, which InjectingApplication.onCreate calls once per instance on the
 * application object.
 */
package app.di2;

import com.zalnelia.zalnelia_android.ZalneLiaApp;

public interface AppInjector
{
	void injectApp(ZalneLiaApp instance);
}
