/*
 * Builds the app's view models on demand from a shared AppComponent. ViewModelFactory holds 25
 * LazyProvider fields, each tagged with a fixed id from 0 to 24, and providers() pairs each one
 * with the fully qualified class name of the view model it makes. When a provider's get() runs, a
 * when on its id takes repositories, dispatchers and services from the component and constructs
 * the view model, building helpers such as AuthClient through buildAuthClient along the way.
 * Adding a view model means keeping three places in step: a branch in get(), a provider field, and
 * a name entry together with the size passed in providers().
 */
package app.di2

import Q7.l_2
import app.accountsetup.AccountSetupViewModel
import app.authclient.AuthClient
import app.util3.TextCodecKt
import app.contacts.AddressParser
import app.composemail.ComposeEmailViewModel
import app.confirmemail.ConfirmEmailViewModel
import dispatchers.IoDispatcher as IoDispatchers
import dispatchers.MainDispatcher as MainDispatchers
import app.home.HomeViewModel
import app.home.NavDrawerViewModel
import app.keys.SettingsGroupProvider as KeysProvider
import app.login.support.MpcResetAccountUseCase
import app.login.support.SignInDependencies
import app.mail3.MailBodyBuilder
import app.mailbox.MailBoxViewModel
import app.maildetails.MailDetailViewModel
import app.mnemonic.ui.MnemonicViewModel
import app.navigation.AppNavigator
import app.onboarding.complete.OnboardingCompleteViewModel
import account.dialog.AvatarDialogViewModel
import account.dialog.LogoutDialogViewModel as LogoutViewModel
import app.pushsettings.PushSettingsViewModel
import app.pushsettings.data.PushSettingsRepository
import app.query.MailboxUtils
import app.settings.home.SettingsHomeViewModel
import app.settings.main.PushPermissionsDialogViewModel
import store.PreferenceStore as AppDispatchers
import app.solribex.ui.SolriBexUseCase
import app.util.Closeables
import app.wallet.holder.WalletHolder
import app.walletconnect.AccountResetUseCase
import app.mail.EmailConverter
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeViewModel
import com.zalnelia.zalnelia_android.login.LoginViewModel
import com.zalnelia.zalnelia_android.mpc.MpcViewModel
import com.zalnelia.zalnelia_android.mpc.password.password_confirm.ConfirmPasswordViewModel
import com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordViewModel
import com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel
import com.zalnelia.zalnelia_android.solribex.activate.ProtocolActivateViewModel
import com.zalnelia.zalnelia_android.wallet.WalletViewModel
import mailbox.domain.ContentFetcherUseCase
import privacy.settings.PrivacySettingsViewModel
import serialization.DescriptorHelper
import settings.SettingsViewModel
import settings.aliases.AliasesViewModel

class ViewModelFactory(
    val component: AppComponent,
    component2: ApplicationComponentImpl
) : ServiceComponentBase() {

    /**
     * Each field's id must match its branch in LazyProvider.get(), so 0 here builds
     * AliasesViewModel. The fields are created in declaration order while the factory is still
     * being built, and passing this hands each provider a factory whose later fields are not yet
     * set. That does no harm, because get() reads only module.component, which the primary
     * constructor assigns before any field initializer runs. Since the same component is passed in
     * both places, component and module.component inside get() are one object.
     */
    val aliasesProvider: LazyProvider<Any> = LazyProvider(component, this, 0)

    val avatarDialogProvider: LazyProvider<Any> = LazyProvider(component, this, 1)

    val settingsHomeProvider: LazyProvider<Any> = LazyProvider(component, this, 2)

    val composeEmailProvider: LazyProvider<Any> = LazyProvider(component, this, 3)

    val confirmEmailProvider: LazyProvider<Any> = LazyProvider(component, this, 4)

    val passwordConfirmProvider: LazyProvider<Any> = LazyProvider(component, this, 5)

    val accountSetupProvider: LazyProvider<Any> = LazyProvider(component, this, 6)

    val homeProvider: LazyProvider<Any> = LazyProvider(component, this, 7)

    val jsBridgeProvider: LazyProvider<Any> = LazyProvider(component, this, 8)

    val loginProvider: LazyProvider<Any> = LazyProvider(component, this, 9)

    val logoutProvider: LazyProvider<Any> = LazyProvider(component, this, 10)

    val mailBoxProvider: LazyProvider<Any> = LazyProvider(component, this, 11)

    val mailDetailProvider: LazyProvider<Any> = LazyProvider(component, this, 12)

    val mnemonicProvider: LazyProvider<Any> = LazyProvider(component, this, 13)

    val mpcProvider: LazyProvider<Any> = LazyProvider(component, this, 14)

    val navDrawerProvider: LazyProvider<Any> = LazyProvider(component, this, 15)

    val onboardingCompleteProvider: LazyProvider<Any> = LazyProvider(component, this, 16)

    val pushSettingsProvider: LazyProvider<Any> = LazyProvider(component, this, 17)

    val privacySettingsProvider: LazyProvider<Any> = LazyProvider(component, this, 18)

    val activateProvider: LazyProvider<Any> = LazyProvider(component, this, 19)

    val pushPermissionsDialogProvider: LazyProvider<Any> = LazyProvider(component, this, 20)

    val secondaryEmailProvider: LazyProvider<Any> = LazyProvider(component, this, 21)

    val passwordSetProvider: LazyProvider<Any> = LazyProvider(component, this, 22)

    val settingsProvider: LazyProvider<Any> = LazyProvider(component, this, 23)

    /**
     * 24 is the highest id. get() throws AssertionError for any id outside 0 to 24, so a new
     * provider would take id 25 and need its own branch.
     */
    val walletProvider: LazyProvider<Any> = LazyProvider(component, this, 24)

    // Creates the view model selected by the provider id.
    class LazyProvider<T>(
        val component: AppComponent,
        val module: ViewModelFactory,
        val id: Int
    ) : Pb.c_2<T> {

        // The cast to T is unchecked and erased at runtime, so it never fails inside get(). Every
        // field declares T as Any, so a mismatch could only appear where a caller casts the result
        // to a narrower type.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            0 -> AliasesViewModel(component.settingsRepository.get()) as T
            // also runs A2.f_2.f on the context and then passes that same context to AppNavigator.
            // Any result of f is not passed.
            1 -> AvatarDialogViewModel(
                AppNavigator(
                    module.component.appPrefs.get(),
                    module.component.contextModule.context.also { A2.f_2.f(it) }
                ),
                component.accountRepo.get()
            ) as T
            2 -> SettingsHomeViewModel(component.accountRepo.get()) as T
            // DescriptorHelper(14) is constructed twice, once inside MailBodyBuilder and once as a
            // direct argument, so these are two distinct objects.
            3 -> ComposeEmailViewModel(
                component.mailRepository.get(),
                component.accountRepo.get(),
                MailBodyBuilder(module.component.accountRepo.get(), DescriptorHelper(14)),
                AddressParser(),
                DescriptorHelper(14),
                IoDispatchers.get(),
                component.attachmentStore.get(),
                component.appStateRepository.get(),
                component.settingsRepository.get()
            ) as T
            4 -> ConfirmEmailViewModel(
                component.accountRepo.get(),
                MainDispatchers.get(),
                component.analyticsTracker.get()
            ) as T
            5 -> ConfirmPasswordViewModel(component.appEventRepo.get()) as T
            6 -> AccountSetupViewModel(component.accountRepo.get()) as T
            7 -> HomeViewModel(component.appStateRepository.get()) as T
            8 -> JsBridgeViewModel(
                component.authRepository.get(),
                component.accountRepo.get(),
                component.walletRepository.get(),
                TextCodecKt()
            ) as T
            // This branch builds its own AuthClient and SignInDependencies, separate from the ones
            // branch 14 makes. MainDispatchers.get() is called twice: once for SignInDependencies
            // and once for the view model itself.
            9 -> LoginViewModel(
                component.authRepository.get(),
                component.walletRepository.get(),
                buildAuthClient(module),
                component.referralTracker.get(),
                component.srvApiService.get(),
                SignInDependencies(
                    module.component.walletRepository.get(),
                    module.component.srvApiService.get(),
                    MainDispatchers.get()
                ),
                MainDispatchers.get()
            ) as T
            10 -> LogoutViewModel(
                component.accountRepo.get(),
                component.walletRepository.get()
            ) as T
            // EmailConverter is passed without a constructor call, so every MailBoxViewModel
            // receives that same value. Closeables and ContentFetcherUseCase are created anew on
            // each call.
            11 -> MailBoxViewModel(
                component.accountRepo.get(),
                component.mailRepository.get(),
                component.notificationRepository.get(),
                ContentFetcherUseCase(module.component.mailRepository.get()),
                IoDispatchers.get(),
                EmailConverter,
                Closeables(),
                component.appEventRepo.get()
            ) as T
            12 -> MailDetailViewModel(
                component.mailRepository.get(),
                component.accountRepo.get(),
                component.appStateRepository.get()
            ) as T
            13 -> MnemonicViewModel(IoDispatchers.get()) as T
            // Both reset use cases take the auth repository, the server API service and the main
            // dispatcher, and each gets its own instances. SignInDependencies uses the wallet
            // repository in place of the auth one.
            14 -> MpcViewModel(
                MpcResetAccountUseCase(
                    module.component.authRepository.get(),
                    module.component.srvApiService.get(),
                    MainDispatchers.get()
                ),
                AccountResetUseCase(
                    module.component.authRepository.get(),
                    module.component.srvApiService.get(),
                    MainDispatchers.get()
                ),
                buildAuthClient(module),
                SignInDependencies(
                    module.component.walletRepository.get(),
                    module.component.srvApiService.get(),
                    MainDispatchers.get()
                ),
                component.appEventRepo.get()
            ) as T
            15 -> NavDrawerViewModel(
                component.accountRepo.get(),
                component.mailRepository.get(),
                component.appEventRepo.get(),
                component.analyticsTracker.get()
            ) as T
            16 -> OnboardingCompleteViewModel(
                component.accountRepo.get(),
                component.analyticsTracker.get()
            ) as T
            // PushSettingsRepository is wrapped around the component's settings repository anew on
            // each call instead of being taken from the component.
            17 -> PushSettingsViewModel(
                PushSettingsRepository(module.component.settingsRepository.get())
            ) as T
            18 -> PrivacySettingsViewModel(component.settingsRepository.get()) as T
            // MailboxUtils(5) is passed as written. The key repository comes from
            // AppComponent.createKeyRepository, called again on every get(), and not from a
            // component field.
            19 -> ProtocolActivateViewModel(
                MailboxUtils(5),
                SolriBexUseCase(
                    AppComponent.createKeyRepository(module.component),
                    module.component.settingsRepository.get()
                ),
                component.analyticsTracker.get()
            ) as T
            // The PreferenceStore built here, aliased as AppDispatchers, takes the account
            // repository, app prefs and main dispatcher. It is new on each call and separate from
            // the one the SettingsViewModel branch makes.
            20 -> PushPermissionsDialogViewModel(
                component.appStateRepository.get(),
                AppDispatchers(
                    module.component.accountRepo.get(),
                    module.component.appPrefs.get(),
                    MainDispatchers.get()
                ),
                component.appEventRepo.get(),
                component.appPrefs.get()
            ) as T
            21 -> SecondaryEmailViewModel(
                component.accountRepo.get(),
                component.emailValidateApi.get(),
                MainDispatchers.get()
            ) as T
            22 -> SetPasswordViewModel() as T
            // Unlike branch 1, the context is first passed to A2.f_2.m. The result of m is what
            // goes to the view model, after A2.f_2.f runs on it. The AppNavigator at the end is
            // built the same way as in branch 1.
            23 -> SettingsViewModel(
                component.accountRepo.get(),
                component.settingsRepository.get(),
                component.appPrefs.get(),
                MainDispatchers.get(),
                KeysProvider(module.component.accountRepo.get()),
                A2.f_2.m(component.contextModule.context).also { A2.f_2.f(it) },
                component.appEventRepo.get(),
                AppComponent.createNotificationPreferences(component),
                AppDispatchers(
                    module.component.accountRepo.get(),
                    module.component.appPrefs.get(),
                    MainDispatchers.get()
                ),
                AppNavigator(
                    module.component.appPrefs.get(),
                    module.component.contextModule.context.also { A2.f_2.f(it) }
                )
            ) as T
            // WalletHolder receives its walletRepository by assignment inside apply, after
            // construction but before WalletViewModel gets the holder. The view model therefore
            // never receives a holder without that repository set.
            24 -> WalletViewModel(
                component.accountRepo.get(),
                component.walletRepository.get(),
                component.walletConnectDataSource.get(),
                WalletHolder(0).apply {
                    walletRepository = module.component.walletRepository.get()
                },
                component.analyticsTracker.get()
            ) as T
            else -> throw AssertionError(id)
        }
    }

    // Maps view model class names to their providers.
    override fun providers(): Pb.b_2<Any> {
        // 25 is the number of entries added below, which is also the number of provider ids. Both
        // calls here use it, so change them together with the provider list.
        I7.u_2.a(25, "expectedSize")
        val builder = l_2.a_2<String, Any>(25)
        // Keys are fully qualified class names written as plain strings. Moving or renaming a view
        // model class leaves its entry under the old name until the string is edited. The entries
        // follow id order from 0 to 24.
        builder.b("settings.aliases.AliasesViewModel",
            aliasesProvider
        )
        builder.b("account.dialog.AvatarDialogViewModel",
            avatarDialogProvider
        )
        builder.b("app.settings.home.SettingsHomeViewModel",
            settingsHomeProvider
        )
        builder.b("app.composemail.ComposeEmailViewModel",
            composeEmailProvider
        )
        builder.b("app.confirmemail.ConfirmEmailViewModel",
            confirmEmailProvider
        )
        builder.b("com.zalnelia.zalnelia_android.mpc.password.password_confirm.ConfirmPasswordViewModel",
            passwordConfirmProvider
        )
        builder.b("app.accountsetup.AccountSetupViewModel",
            accountSetupProvider
        )
        builder.b("app.home.HomeViewModel",
            homeProvider
        )
        builder.b("com.zalnelia.zalnelia_android.jsBridge.JsBridgeViewModel",
            jsBridgeProvider
        )
        builder.b("com.zalnelia.zalnelia_android.login.LoginViewModel",
            loginProvider
        )
        // The key uses the real class name LogoutDialogViewModel, not the LogoutViewModel alias
        // from the imports.
        builder.b("account.dialog.LogoutDialogViewModel",
            logoutProvider
        )
        builder.b("app.mailbox.MailBoxViewModel",
            mailBoxProvider
        )
        builder.b("app.maildetails.MailDetailViewModel",
            mailDetailProvider
        )
        builder.b("app.mnemonic.ui.MnemonicViewModel",
            mnemonicProvider
        )
        builder.b("com.zalnelia.zalnelia_android.mpc.MpcViewModel",
            mpcProvider
        )
        builder.b("app.home.NavDrawerViewModel",
            navDrawerProvider
        )
        builder.b("app.onboarding.complete.OnboardingCompleteViewModel",
            onboardingCompleteProvider
        )
        builder.b("app.pushsettings.PushSettingsViewModel",
            pushSettingsProvider
        )
        builder.b("privacy.settings.PrivacySettingsViewModel",
            privacySettingsProvider
        )
        builder.b("com.zalnelia.zalnelia_android.solribex.activate.ProtocolActivateViewModel",
            activateProvider
        )
        builder.b("app.settings.main.PushPermissionsDialogViewModel",
            pushPermissionsDialogProvider
        )
        builder.b("com.zalnelia.zalnelia_android.onboarding.secondary_email.SecondaryEmailViewModel",
            secondaryEmailProvider
        )
        builder.b("com.zalnelia.zalnelia_android.mpc.password.password_set.SetPasswordViewModel",
            passwordSetProvider
        )
        builder.b("settings.SettingsViewModel",
            settingsProvider
        )
        builder.b("com.zalnelia.zalnelia_android.wallet.WalletViewModel",
            walletProvider
        )
        // builder.a() is called only once, after all 25 entries are added, and its result is
        // wrapped in Pb.b_2 to be returned.
        return Pb.b_2(builder.a())
    }

    object Defaults {
        const val NO_INDEX = 0
    }

    companion object {
        /**
         * Builds a fresh AuthClient from the factory component's wallet, account and auth
         * repositories. Branches 9 and 14 both call it, so each LoginViewModel and MpcViewModel
         * gets its own client.
         */
        fun buildAuthClient(module: ViewModelFactory): AuthClient {
            val component = module.component
           return AuthClient(
                component.walletRepository.get(),
                component.accountRepo.get(),
                component.authRepository.get()
            )
        }
    }
}
