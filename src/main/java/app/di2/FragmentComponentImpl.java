/*
 * Fragment-level injector: it sets the analytics tracker on two fragments from the AppComponent
 * provider and hands view model lookup to its parent activity component.
 */
package app.di2;

import com.zalnelia.zalnelia_android.onboarding.privacy_settings.PrivacySettingsFragment;
import com.zalnelia.zalnelia_android.onboarding.welcome.WelcomeFragment;

public final class FragmentComponentImpl extends FragmentComponentBase {
  public final ActivityComponentImpl parent;

  public final AppComponent component;

  public FragmentComponentImpl(AppComponent component, ActivityComponentImpl parent) {
    this.component = component;
    this.parent = parent;
  }

  @Override
  public final void injectPrivacySettings(final PrivacySettingsFragment instance) {
    instance.analyticsTracker = component.getAnalyticsTracker().get();
  }

  @Override
  public final void injectWelcome(final WelcomeFragment instance) {
    instance.analytics = component.getAnalyticsTracker().get();
  }

  @Override
  public final Kb.a_2.c_2 a() {
    // Delegates to the parent, so fragments get the same 25 names and a new ScopedFactory per
    // call, just as the activity does.
    return parent.a();
  }
}
