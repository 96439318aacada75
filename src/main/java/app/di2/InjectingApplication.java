package app.di2;

import android.app.Application;

import com.zalnelia.zalnelia_android.ZalneLiaApp;

public abstract class InjectingApplication
    extends Application
    implements Ob.b_2 {
  /**
   * Stays true after the first injection, so a later onCreate on the same instance does not inject
   * again.
   */
  public boolean injected = false;

  public final Lb.d_2 injector =
      new Lb.d_2(
          new Lb.e_2() {
            @Override
            public Object get() {
              return new AppComponent(new modules.ContextModule(InjectingApplication.this));
            }
          });

  @Override
  public final Object b() {
    return injector.b();
  }

  // Injects the application once, before the rest of onCreate runs.
  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injectApp runs. The cast requires this instance to be an
      // ZalneLiaApp.
      injected = true;
      ((AppInjector) injector.b()).injectApp((ZalneLiaApp) this);
    }
    super.onCreate();
  }
}
