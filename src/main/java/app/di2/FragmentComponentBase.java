/*
 * Memberless abstract base collecting the interfaces FragmentComponentImpl implements, so its
 * injectPrivacySettings, injectWelcome and a() overrides come from these types.
 */
package app.di2;

public abstract class FragmentComponentBase
    implements app.mnemonic.ui.MailBoxUiState,
        app.mpc.passwordconfirm.ColorTokens,
        password.set.ui.MailEvent,
        q5.ColorTokens,
        app.confirmemail.MailEvent,
        app.onboarding.complete.AccountRepository,
        app.privacy.MailBoxUiState,
        mail.MailEvent,
        ui.lottie.MailBoxUiState,
        app.solribex.ui.ThemeShapes,
        Kb.a_2.b_2,
        Ob.a_2 {}
