/*
 * Application-level component: a() returns whatever the wrapped provider yields, and b() makes
 * activity builders carrying the shared AppComponent and this instance.
 */
package app.di2;

import activity.ActivityComponentBuilder;

public final class ApplicationComponentImpl extends ApplicationComponentBase {
  public final AppComponent component;

  public final ApplicationComponentImpl self = this;

  public final Pb.c_2<Fb.a_2> provider;

  public ApplicationComponentImpl(AppComponent component) {
    this.component = component;

    this.provider = Pb.a_2.a(new LazyProvider<>());
  }

  @Override
  public final Fb.a_2 a() {
    return provider.get();
  }

  @Override
  public final ActivityComponentBuilder b() {
    ActivityComponentBuilder builder = new ActivityComponentBuilder();
    builder.component = component;
    builder.applicationComponent = self;
    return builder;
  }

  public static final class LazyProvider<T>
      implements Pb.c_2<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // The cast is unchecked under erasure, so a mismatched T fails only where the caller uses
      // the value; each call creates a new object.
      return (T) new Kb.e_2();
    }
  }
}
