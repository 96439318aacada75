/*
 * Memberless abstract base collecting the interfaces ActivityComponentImpl implements; every
 * override there, such as injectLogin or d(), is declared by one of these types.
 */
package app.di2;

import app.login.support.UserResponse;

public abstract class ComponentBase
    implements app.composemail.ColorTokens,
        B4.HomeInjector,
        app.crypto.CryptoInjector,
        UserResponse,
        injection.ActivityInjector,
        p5.AccountRepository,
        mailbox.MailBoxUiState,
        app.walletconnect.WalletConnectInjector,
        Kb.a_2.a_3,
        Kb.d_2,
        Lb.f_2.a_2,
        Ob.a_2 {}
