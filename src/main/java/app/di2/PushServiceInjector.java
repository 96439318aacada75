/*
 * Fills the push service's three fields, two of them from AppComponent providers.
 */
package app.di2;

import com.zalnelia.zalnelia_android.push.PushService;

public final class PushServiceInjector
    implements push.MailEvent, Ob.a_2 {
  public final AppComponent component;

  public PushServiceInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public final void injectPushService(final PushService instance) {
    instance.appEventRepo = component.getAppEventRepo().get();
    instance.accountRepo = component.getAccountRepo().get();
    // Not a provider lookup: this static method is called with the component on every injection.
    instance.permissionsUseCase = AppComponent.createNotificationPreferences(component);
  }
}
