/*
 * Activity-level injector: it fills one field on each of four activities from the shared
 * AppComponent's providers, publishes the fixed set of view model class names, and hands out
 * factories and a fragment builder. Every call to d(), a() or g() builds new objects, and nothing
 * is cached on this instance. Fragment builders receive this instance through self, so fragment
 * components reach the same AppComponent and this parent.
 */
package app.di2;

import I7.u_2;

import Q7.s_2;

import com.zalnelia.zalnelia_android.home.MainActivity;
import com.zalnelia.zalnelia_android.login.LoginActivity;
import com.zalnelia.zalnelia_android.onboarding.OnboardingActivity;
import com.zalnelia.zalnelia_android.wallet.WalletActivity;

import fragment.FragmentComponentBuilder;

public final class ActivityComponentImpl extends ComponentBase {
  public final ApplicationComponentImpl applicationComponent;

  public final AppComponent component;

  /**
   * Same object as this; h() stores it on each fragment builder it creates.
   */
  public final ActivityComponentImpl self = this;

  public ActivityComponentImpl(AppComponent component, ApplicationComponentImpl applicationComponent) {
    this.component = component;
    this.applicationComponent = applicationComponent;
  }

  @Override
  public final void injectLogin(final LoginActivity instance) {
    // Java evaluates the target first and runs the provider's get() before the null check on
    // instance, so a null activity still triggers the provider and then throws
    // NullPointerException.
    instance.authRepo = component.getAuthRepository().get();
  }

  @Override
  public final void injectMain(final MainActivity instance) {
    instance.appState = component.getAppStateRepository().get();
  }

  @Override
  public final void injectOnboarding(final OnboardingActivity instance) {
    instance.analytics = component.getAnalyticsTracker().get();
  }

  @Override
  public final void injectWallet(final WalletActivity instance) {
    instance.brareFen = component.getBrareFen().get();
  }

  // Class names of the view models bound here; they are matched by name at runtime.
  @Override
  public final Pb.b_2 d() {
    // The 25 here equals the number of names added below; keep it and the builder's capacity in
    // step when a view model is added or removed.
    u_2.a(25, "expectedSize");
    Q7.l_2.a_2 builder = new Q7.l_2.a_2<>(25);
    builder.b("settings.aliases.AliasesViewModel", Boolean.TRUE);
    builder.b("account.dialog.AvatarDialogViewModel", Boolean.TRUE);
    builder.b("app.settings.home.SettingsHomeViewModel", Boolean.TRUE);
    builder.b("app.composemail.ComposeEmailViewModel", Boolean.TRUE);
    builder.b("app.confirmemail.ConfirmEmailViewModel", Boolean.TRUE);
    builder.b("com.zalnelia.zalnelia_android.mpc.password.password_confirm.ConfirmPasswordViewModel", Boolean.TRUE);
    builder.b("app.accountsetup.AccountSetupViewModel", Boolean.TRUE);
    builder.b("app.home.HomeViewModel", Boolean.TRUE);
    builder.b("com.zalnelia.zalnelia_android.jsBridge.JsBridgeViewModel", Boolean.TRUE);
    builder.b("com.zalnelia.zalnelia_android.login.LoginViewModel", Boolean.TRUE);
    builder.b("account.dialog.LogoutDialogViewModel", Boolean.TRUE);
    builder.b("app.mailbox.MailBoxViewModel", Boolean.TRUE);
    builder.b("app.maildetails.MailDetailViewModel", Boolean.TRUE);
    builder.b("app.mnemonic.ui.MnemonicViewModel", Boolean.TRUE);
    builder.b("com.zalnelia.zalnelia_android.mpc.MpcViewModel", Boolean.TRUE);
    builder.b("app.home.NavDrawerViewModel", Boolean.TRUE);
    builder.b("app.onboarding.complete.OnboardingCompleteViewModel", Boolean.TRUE);
    builder.b("app.pushsettings.PushSettingsViewModel", Boolean.TRUE);
    builder.b("privacy.settings.PrivacySettingsViewModel", Boolean.TRUE);
    builder.b("com.zalnelia.zalnelia_android.solribex.activate.ProtocolActivateViewModel", Boolean.TRUE);
    builder.b("app.settings.main.PushPermissionsDialogViewModel", Boolean.TRUE);
    builder.b("com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel", Boolean.TRUE);
    builder.b("com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordViewModel", Boolean.TRUE);
    builder.b("settings.SettingsViewModel", Boolean.TRUE);
    builder.b("com.zalnelia.zalnelia_android.wallet.WalletViewModel", Boolean.TRUE);
    // Every entry maps to TRUE, so only the names carry information, and the built result becomes
    // the keys returned.
    s_2 keys = builder.a();
    return new Pb.b_2<>(keys);
  }

  @Override
  public final Kb.a_2.c_2 a() {
    // Each call rebuilds the name set through d() and pairs it with a fresh ScopedFactory built
    // from the same component and applicationComponent.
    return new Kb.a_2.c_2(d(), new ScopedFactory(component, applicationComponent));
  }

  @Override
  public final ScopedFactory g() {
    return new ScopedFactory(component, applicationComponent);
  }

  @Override
  public final FragmentComponentBuilder h() {
    // Fragments get both the AppComponent and this activity component, the same pair
    // FragmentComponentImpl's constructor takes.
    FragmentComponentBuilder builder = new FragmentComponentBuilder();
    builder.component = component;
    builder.activityComponent = self;
    return builder;
  }

  public static final class Constants {
    public static final int value = 0;
  }
}
