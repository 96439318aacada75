/*
 * Builds the app's object graph by hand. Each public field is a provider whose value comes from
 * one numbered case of SwitchingProvider.get, and that case fetches its own dependencies through
 * the component's other providers, so resolving one field can set off several others. The four
 * network services built in cases 1, 15, 16 and 35 share one call factory and one converter
 * factory and differ only in base address and interface. That call factory needs the session
 * manager, which needs the encrypted preferences, so the first network use can wait on the
 * preference retry loop. Resolving the WalletConnect providers also initializes the global
 * CoreClient, SignClient and Web3Modal objects.
 */
package app.di2

import timber.log.Timber
import Dh.I_2
import Q7.t_2
import app.account3.AccountRepository
import app.analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import api.EmailValidationAdapter as ApiCallFactory
import api.VerificationApi as ApiService
import api.EmailValidateApi
import api.RewardsApi as OryzApiService
import api.MailboxApi as SrvApiService
import app.auth.AuthenticationRepository as AuthRepository
import app.auth.AuthRepositoryApi
import app.util3.TextCodec
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.M_2
import com.google.gson.Gson
import com.walletconnect.android.Core
import com.walletconnect.android.CoreClient
import com.walletconnect.android.internal.common.scope
import com.walletconnect.android.relay.ConnectionType
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Modal
import com.walletconnect.web3.modal.client.Web3Modal
import ordering.MailBoxOrdering as Sequencer
import serialization.annotated.SessionStore as AnnotatedConfig
import app.api.ConversionApi
import app.crypto2.EncryptionService
import crypto.Encryptor
import app.crypto2.KeyDerivation
import mapper.MessageMapper as DateFormatHolder
import dispatchers.DefaultDispatcher
import dispatchers.IoDispatcher
import errors.EncryptedPrefsException
import app.state.AppEventManager
import app.state.AppStateRepository
import filestore.Storage
import firebase.FirebaseAnalyticsFactory
import hashing.Digester
import ie.w_2
import interceptors.AdsApiInterceptor
import interceptors.HeaderInterceptor
import interceptors.NetworkInterceptor
import interceptors.SessionInterceptor
import java.io.File
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import json.JsonStore
import app.pgp.keys.KeyRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mail.data.EmailDecryptionService
import mail.data.HtmlSanitizer
import mail.data.RemoteMailDataSource
import mail.DefaultFolders
import mailbox.Folder
import mail.MailRepository
import modules.ContextModule
import notifications.NotificationRepository
import app.core.NotificationPreferences
import providers.ProviderFactory
import app.affiliate.AffiliateTrackingManager as ReferralTracker
import retry.Retry
import security.SecurePrefsFactory
import app.codec2.DerWriter as DateSerializer
import session.SessionManager
import settings.privacy.domain.SettingsRepository
import app.state3.AppDependencies
import store.AppPreferences
import store.AttachmentStore
import store.SecurePreferencesDataStore
import tracking.conversion.AppPrefsHolder as AppPrefsSource
import tracking.conversion.ConversionTrackerDeps as ConversionTracker
import app.walletconnect.DappDelegate
import app.walletconnect.WalletConnectDataSource
import wallet.data.PasswordVault
import wallet.data.WalletRepository
import wallet.data.WalletRepositoryImpl

/**
 * The context module is the component's only outside input, and every case that needs a Context
 * reads it from here. Case 21 casts this context to Application, so it must be the Application
 * instance or resolving coreClient throws ClassCastException.
 */
class AppComponent(val contextModule: ContextModule) : ActivityComponentBase() {

    /**
     * Alias of this, handed to the child builder and the service injector so they resolve the same
     * providers.
     */
    val self: AppComponent = this

    // Providers
    val loggingInterceptor: Pb.c_2<ve.a_2> = ProviderFactory.create(this, 3)
    /**
     * Each provider's number matches the case of SwitchingProvider.get that builds its type. A new
     * field therefore needs a new case, because an unmatched number reaches the else branch and
     * throws AssertionError. This provider comes from case 6, which retries up to three times and
     * can block for about one and a half seconds.
     */
    val encryptedPrefs: Pb.c_2<SharedPreferences> = ProviderFactory.create(this, 6)
    /**
     * Wraps the case-6 preferences. The session manager, the account, auth and wallet
     * repositories, and every KeyRepository read secure data through this store.
     */
    val prefs: Pb.c_2<SecurePreferencesDataStore> = ProviderFactory.create(this, 5)
    val appEventRepo: Pb.c_2<AppEventManager> = ProviderFactory.create(this, 7)
    /**
     * The call factory's SessionInterceptor is built from this, so every service in cases 1, 15,
     * 16 and 35 depends on it and, through it, on the encrypted preferences.
     */
    val sessionManager: Pb.c_2<SessionManager> = ProviderFactory.create(this, 4)
    /**
     * Used only by the four services in cases 1, 15, 16 and 35; the conversion service in case 18
     * uses its own client instead.
     */
    val callFactory: Pb.c_2<ApiCallFactory> = ProviderFactory.create(this, 2)
    val gson: Pb.c_2<Gson> = ProviderFactory.create(this, 9)
    /**
     * Built in case 8 by wrapping the gson provider's value; added to every service builder.
     */
    val converterFactory: Pb.c_2<Eh.a_2> = ProviderFactory.create(this, 8)
    val apiService: Pb.c_2<ApiService> = ProviderFactory.create(this, 1)
    /**
     * Opens the "app_prefs" file in private mode; only appPrefs reads it.
     */
    val appSharedPreferences: Pb.c_2<SharedPreferences> = ProviderFactory.create(this, 11)
    val appPrefs: Pb.c_2<AppPreferences> = ProviderFactory.create(this, 10)
    val firebaseAnalytics: Pb.c_2<FirebaseAnalytics> = ProviderFactory.create(this, 13)
    val analyticsTracker: Pb.c_2<AnalyticsTracker> = ProviderFactory.create(this, 12)
    val referralTracker: Pb.c_2<ReferralTracker> = ProviderFactory.create(this, 0)
    val srvApiService: Pb.c_2<SrvApiService> = ProviderFactory.create(this, 15)
    val oryzApiService: Pb.c_2<OryzApiService> = ProviderFactory.create(this, 16)
    val firebaseMessaging: Pb.c_2<FirebaseMessaging> = ProviderFactory.create(this, 17)
    /**
     * Built in case 19 without the header and session interceptors. Case 18 uses it only as the
     * starting point for its own client.
     */
    val okHttpClient: Pb.c_2<w_2> = ProviderFactory.create(this, 19)
    val conversionApi: Pb.c_2<ConversionApi> = ProviderFactory.create(this, 18)
    /**
     * Case 14 has the widest fan-in, with twelve constructor arguments. Settings, app state, mail
     * and notification repositories all resolve it, so any of them pulls in its whole dependency
     * set.
     */
    val accountRepo: Pb.c_2<AccountRepository> = ProviderFactory.create(this, 14)
    val coreClient: Pb.c_2<CoreClient> = ProviderFactory.create(this, 21)
    val dappDelegate: Pb.c_2<DappDelegate> = ProviderFactory.create(this, 22)
    /**
     * Yields the Web3Modal object after case 20 has configured it; case 20 first resolves
     * coreClient, so CoreClient is initialized before SignClient.
     */
    val brareFen: Pb.c_2<Web3Modal> = ProviderFactory.create(this, 20)
    val settingsRepository: Pb.c_2<SettingsRepository> = ProviderFactory.create(this, 23)
    val appStateRepository: Pb.c_2<AppStateRepository> = ProviderFactory.create(this, 24)
    val firebaseAuth: Pb.c_2<FirebaseAuth> = ProviderFactory.create(this, 26)
    val authRepository: Pb.c_2<AuthRepositoryApi> = ProviderFactory.create(this, 25)
    val attachmentStore: Pb.c_2<AttachmentStore> = ProviderFactory.create(this, 28)
    val decryptionService: Pb.c_2<EmailDecryptionService> = ProviderFactory.create(this, 29)
    val mailRepository: Pb.c_2<MailRepository> = ProviderFactory.create(this, 27)
    val crypto: Pb.c_2<KeyDerivation> = ProviderFactory.create(this, 32)
    val encryptor: Pb.c_2<EncryptionService> = ProviderFactory.create(this, 31)
    val passwordVault: Pb.c_2<PasswordVault> = ProviderFactory.create(this, 33)
    /**
     * Resolves through case 31 (Encryptor), which needs case 32 (KeyDerivation), plus case 33
     * (PasswordVault).
     */
    val walletRepository: Pb.c_2<WalletRepository> = ProviderFactory.create(this, 30)
    val notificationRepository: Pb.c_2<NotificationRepository> = ProviderFactory.create(this, 34)
    val emailValidateApi: Pb.c_2<EmailValidateApi> = ProviderFactory.create(this, 35)
    val walletConnectDataSource: Pb.c_2<WalletConnectDataSource> = ProviderFactory.create(this, 36)

    /**
     * Passes this component so the activity-retained scope builds from the same providers.
     */
    override fun activityRetainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilder(self)
    }

    /**
     * Returns the constant t_2.X and uses nothing from the graph.
     */
    override fun getDefaultMailChain(): t_2 {
        Q7.n_2.c
        return t_2.X
    }

    /**
     * Resolves six providers and the context, bundles them into AppDependencies for
     * app.appInitializer, and then sets app.appPreferences from a second appPrefs.get(). Whether
     * both calls return the same object depends on ProviderFactory. Resolving brareFen here goes
     * through case 20, and through coreClient case 21, whenever the provider builds its value.
     */
    override fun injectApp(app: ZalneLiaApp) {
        val referral = referralTracker.get()
        val accountRepository = accountRepo.get()
        val tracker = analyticsTracker.get()
        val appPreferences = appPrefs.get()
        val modal = brareFen.get()
        val settings = settingsRepository.get()
        val context = contextModule.context
        A2.f_2.f(context)
        app.appInitializer = AppDependencies(referral, accountRepository, tracker, appPreferences, modal, settings, context)
        app.appPreferences = appPrefs.get()
    }

    /**
     * Like the retained builder, the push-service injector gets this component and resolves from
     * its providers.
     */
    override fun createServiceComponent(): PushServiceInjector {
        return PushServiceInjector(self)
    }

    companion object {

        /**
         * Builds a new NotificationPreferences on every call rather than through a provider. Case
         * 14 calls it, so each AccountRepository it builds gets its own instance.
         */
        @JvmStatic
        fun createNotificationPreferences(component: AppComponent): NotificationPreferences {
            val application = A2.f_2.m(component.contextModule.context)
            A2.f_2.f(application)
            val appPreferences = component.appPrefs.get()
            return NotificationPreferences(application, appPreferences)
        }

        /**
         * Builds a fresh KeyRepository on every call from the same four providers. Cases 24 and 29
         * each call it, so AppStateRepository and EmailDecryptionService hold separate
         * KeyRepository objects.
         */
        @JvmStatic
        fun createKeyRepository(component: AppComponent): KeyRepository {
            return KeyRepository(
                component.prefs.get(),
                component.srvApiService.get(),
                component.gson.get(),
                IoDispatcher.get()
            )
        }
    }

    /**
     * Builds one value for its id each time get() runs; reuse of results, if any, is up to
     * ProviderFactory. Cases reach their dependencies only through the component's fields, so a
     * cycle, such as a case that resolves a provider which resolves it back, would recurse without
     * end. Cases 23, 24 and 34 depend on case 14, and case 14 does not depend on any of them.
     */
    class SwitchingProvider<T>(val component: AppComponent, val id: Int) : Pb.c_2<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Covers ids 0 through 36; any other id throws AssertionError carrying that id.
            val instance: Any = when (id) {
                // A null applicationContext throws IllegalArgumentException before the referral
                // tracker is constructed.
                0 -> {
                    val apiService = component.apiService.get()
                    val appPreferences = component.appPrefs.get()
                    val tracker = component.analyticsTracker.get()
                    val dispatcher = IoDispatcher.get()
                    val context = component.contextModule.context
                    A2.f_2.f(context)
                    val applicationContext = context.applicationContext
                        ?: throw IllegalArgumentException("Please provide a valid Context.")
                    val referrerClient = k3.a_2(applicationContext)
                    ReferralTracker(apiService, appPreferences, tracker, referrerClient, dispatcher)
                }
                // Cases 1, 15, 16 and 35 follow the same steps: set the base address, install the
                // shared call factory, add the converter factory, then build and create the given
                // interface.
                1 -> {
                    val callFactory = component.callFactory.get()
                    val converterFactory = component.converterFactory.get()
                    val builder = I_2.b_2()
                    builder.a("https://api.mailapp.example/")
                    builder.a = callFactory
                    builder.c.add(converterFactory)
                    builder.b().b(ApiService::class.java)
                }
                // HeaderInterceptor, SessionInterceptor and the logging interceptor go into list c
                // in that order, while NetworkInterceptor goes into list d. The builder also takes
                // a setting made from 10 seconds, and the finished instance is wrapped in
                // ApiCallFactory.
                2 -> {
                    val logging = component.loggingInterceptor.get()
                    val sessionManager = component.sessionManager.get()
                    val builder = w_2.a_2()
                    builder.x = je.b_2.b(10L, TimeUnit.SECONDS)
                    builder.c.add(HeaderInterceptor())
                    builder.c.add(SessionInterceptor(sessionManager))
                    builder.d.add(NetworkInterceptor())
                    builder.c.add(logging)
                    ApiCallFactory(w_2(builder))
                }
                // Logging interceptor set to level BASIC; cases 2 and 19 both add it last to list
                // c.
                3 -> {
                    val interceptor = ve.a_2(0)
                    interceptor.c = ve.a_2.a_3.BASIC
                    interceptor
                }
                // Needs case 5, and through it case 6, plus case 7, so the first session lookup
                // can block on the preference retry loop.
                4 -> {
                    val securePrefs = component.prefs.get()
                    val appEventManager = component.appEventRepo.get()
                    val dispatcher = DefaultDispatcher.get()
                    SessionManager(securePrefs, appEventManager, dispatcher)
                }
                5 -> {
                    val sharedPreferences = component.encryptedPrefs.get()
                    SecurePreferencesDataStore(sharedPreferences)
                }
                6 -> {
                    val context = component.contextModule.context
                    A2.f_2.f(context)
                    var securePrefs: androidx.security.crypto.EncryptedSharedPreferences? = null
                    var lastError: Exception? = null
                    // attempt takes the values 0, 1 and 2. A success breaks out with securePrefs
                    // set. Each failure records lastError, increments attempt and sleeps 500 ms,
                    // so three failures cost about 1.5 s before the throw. Only
                    // GeneralSecurityException deletes the file; any other exception is only
                    // logged.
                    var attempt = 0
                    // Up to three attempts; a security failure means a corrupt file, which is deleted before retrying.
                    while (attempt < 3) {
                        try {
                            securePrefs = SecurePrefsFactory.create(context)
                        } catch (e: Exception) {
                            lastError = e
                            if (e is GeneralSecurityException) {
                                val logger = Timber.Forest
                                logger.e(e, "create EncryptedSharedPreferences attempt: $attempt - file corrupt, deleting file...")
                                // The parent of filesDir is the app's data folder, so this points
                                // at the secure preferences file in its shared_prefs subfolder.
                                val parent = context.applicationContext.filesDir.parent
                                val file = File(parent, "shared_prefs/mailapp_secure_prefs.xml")
                                // A missing file or a failed delete is only logged; the loop still
                                // tries again.
                                if (file.exists()) {
                                    if (file.delete()) {
                                        logger.w("File deleted successfully: $file")
                                    } else {
                                        logger.e("Failed to delete file: $file")
                                    }
                                } else {
                                    logger.w("File does not exist: $file")
                                }
                            } else {
                                Timber.e(e, "create EncryptedSharedPreferences attempt: $attempt")
                            }
                            attempt++
                            Thread.sleep(500L)
                            continue
                        }
                        break
                    }
                    // securePrefs is non-null only after a successful create. After three
                    // failures, the last exception becomes the cause of EncryptedPrefsException,
                    // which is logged and thrown to the caller that resolved the provider.
                    if (securePrefs == null) {
                        val failure = EncryptedPrefsException("Complete Failure to create EncryptedSharedPreferences", lastError)
                        Timber.e(failure)
                        throw failure
                    }
                    securePrefs
                }
                7 -> {
                    val dispatcher = DefaultDispatcher.get()
                    AppEventManager(dispatcher)
                }
                8 -> {
                    val gson = component.gson.get()
                    Eh.a_2(gson)
                }
                9 -> Gson()
                10 -> {
                    val sharedPreferences = component.appSharedPreferences.get()
                    val gson = component.gson.get()
                    AppPreferences(sharedPreferences, gson)
                }
                11 -> {
                    val context = component.contextModule.context
                    A2.f_2.f(context)
                    // Mode 0 is Context.MODE_PRIVATE; the file is opened from the application
                    // context.
                    context.applicationContext.getSharedPreferences("app_prefs", 0)
                }
                12 -> {
                    val analytics = component.firebaseAnalytics.get()
                    val dispatcher = IoDispatcher.get()
                    AnalyticsTracker(analytics, dispatcher)
                }
                13 -> FirebaseAnalyticsFactory.create()
                // The ConversionTracker and the notification preferences are built here rather
                // than through providers, so each AccountRepository built gets its own.
                14 -> {
                    val securePrefs = component.prefs.get()
                    val dispatcher = DefaultDispatcher.get()
                    val apiService = component.apiService.get()
                    val srvApiService = component.srvApiService.get()
                    val oryzApiService = component.oryzApiService.get()
                    val gson = component.gson.get()
                    val messaging = component.firebaseMessaging.get()
                    val appEventManager = component.appEventRepo.get()
                    val appPrefsSource = AppPrefsSource(component.appPrefs.get())
                    val tracker = component.analyticsTracker.get()
                    val ioDispatcher = IoDispatcher.get()
                    val conversionApi = component.conversionApi.get()
                    // Its conversionApi comes from case 18, so conversion calls use that client
                    // rather than the shared call factory.
                    val conversionTracker = ConversionTracker(ioDispatcher, conversionApi, Digester(0))
                    val notificationPreferences = AppComponent.createNotificationPreferences(component)
                    AccountRepository(
                        securePrefs, dispatcher, gson, apiService, srvApiService, oryzApiService, messaging,
                        appEventManager, appPrefsSource, tracker, conversionTracker, notificationPreferences
                    )
                }
                15 -> {
                    val callFactory = component.callFactory.get()
                    val converterFactory = component.converterFactory.get()
                    val builder = I_2.b_2()
                    builder.a("https://srv.mailapp.example/")
                    builder.a = callFactory
                    builder.c.add(converterFactory)
                    builder.b().b(SrvApiService::class.java)
                }
                16 -> {
                    val callFactory = component.callFactory.get()
                    val converterFactory = component.converterFactory.get()
                    val builder = I_2.b_2()
                    builder.a("https://oryz.mailapp.example/")
                    builder.a = callFactory
                    builder.c.add(converterFactory)
                    builder.b().b(OryzApiService::class.java)
                }
                17 -> {
                    val store: M_2 = FirebaseMessaging.l
                    // The FirebaseMessaging instance is fetched inside a lock on the
                    // FirebaseMessaging class.
                    val messaging = synchronized(FirebaseMessaging::class.java) {
                        FirebaseMessaging.getInstance(i8.f_2.d())
                    }
                    messaging
                }
                // Starts from a builder obtained from the case-19 client and adds
                // AdsApiInterceptor before building a separate instance. Neither the header nor
                // the session interceptor is added, and this service has its own base address.
                18 -> {
                    val converterFactory = component.converterFactory.get()
                    val client = component.okHttpClient.get()
                    val clientBuilder = client.c()
                    clientBuilder.c.add(AdsApiInterceptor())
                    val adsClient = w_2(clientBuilder)
                    val builder = I_2.b_2()
                    builder.a("https://ads-api.twitter.com")
                    builder.a = adsClient
                    builder.c.add(converterFactory)
                    builder.b().b(ConversionApi::class.java)
                }
                // Same steps as case 2 minus HeaderInterceptor and SessionInterceptor, and the
                // result is not wrapped in ApiCallFactory.
                19 -> {
                    val logging = component.loggingInterceptor.get()
                    val builder = w_2.a_2()
                    builder.x = je.b_2.b(10L, TimeUnit.SECONDS)
                    builder.d.add(NetworkInterceptor())
                    builder.c.add(logging)
                    w_2(builder)
                }
                // coreClient is resolved first, so CoreClient.initialize from case 21 runs before
                // SignClient.initialize here. Three fixed wallet identifiers go into the init
                // object. The success callback does nothing, and the error callback only logs.
                20 -> {
                    val client = component.coreClient.get()
                    val delegate = component.dappDelegate.get()
                    Timber.d("WalletConnect: CoreClient initialized: $client")
                    val recommendedWalletIds = listOf(
                        "c57ca95b47569778a828d19178114f4db188b89b763c899ba0be274e97267d96",
                        "4622a2b2d6af1c9844944291e5e7351a6aa24cd7b23099efac1b2fd875da31a0",
                        "1ae92b26df02f0abca6304df07debccd18262fdf5fe82daa81593582dac9a369"
                    )
                    val init = com.walletconnect.web3.modal.client.b_2.b_3(CoreClient, recommendedWalletIds)
                    val onSuccess: () -> Unit = {}
                    val onError: (Any) -> Unit = { error -> Timber.e(error.toString()) }
                    SignClient.b.initialize(
                        com.walletconnect.sign.client.a_2.j_2(CoreClient),
                        com.walletconnect.web3.modal.client.c_2(init, onSuccess, onError),
                        com.walletconnect.web3.modal.client.d_2(init, onSuccess, onError)
                    )
                    // Forward the modal's event flows to the dapp delegate.
                    Qa.c_2.f.onEach(
                        com.walletconnect.web3.modal.client.g_2(delegate, null) as suspend (Any?) -> Unit
                    ).launchIn(scope)
                    Qa.c_2.d.onEach(
                        com.walletconnect.web3.modal.client.h_2(delegate, null) as suspend (Any?) -> Unit
                    ).launchIn(scope)
                    // first() throws NoSuchElementException if the values collection is empty;
                    // only its first element is kept.
                    Web3Modal.b = listOf(Va.a_2.a.values.toList().first() as Modal.Model.b_2)
                    // Returns the Web3Modal object itself, whose setup happened as side effects
                    // above.
                    Web3Modal
                }
                21 -> {
                    val context = component.contextModule.context
                    A2.f_2.f(context)
                    val url = context.getString(2131951796)
                    Timber.i("AppMetaData: $url")
                    val scheme = context.getString(2131952338)
                    val host = context.getString(2131952336)
                    val redirect = "$scheme://$host"
                    val name = context.getString(2131951689)
                    val description = context.getString(2131951689)
                    val icons = listOf("https://gblobscdn.gitbook.com/spaces%2F-LJJeCjcLrr53DcT1Ml7%2Favatar.png?alt=media")
                    val appMetaData = Core.Model.AppMetaData(name, description, url, icons, redirect)
                    // Errors reported through onError are only logged, so this case returns
                    // CoreClient without surfacing them.
                    CoreClient.initialize(
                        metaData = appMetaData,
                        relayServerUrl = "wss://relay.walletconnect.com?projectId=YOUR_PROJECT_ID",
                        connectionType = ConnectionType.MANUAL,
                        application = context as Application,
                        onError = { error -> Timber.e(error.toString()) }
                    )
                    A2.f_2.f(CoreClient)
                    CoreClient
                }
                22 -> {
                    val dispatcher = IoDispatcher.get()
                    DappDelegate(dispatcher)
                }
                // Wraps a new Storage in a JsonStore. It also resolves accountRepo, so building
                // settings builds the account repository's dependencies too.
                23 -> {
                    val context = component.contextModule.context
                    A2.f_2.f(context)
                    val storage = Storage(context)
                    val gson = component.gson.get()
                    val jsonStore = JsonStore(storage, gson)
                    val dispatcher = DefaultDispatcher.get()
                    val srvApiService = component.srvApiService.get()
                    val accountRepository = component.accountRepo.get()
                    val retry = Retry(4)
                    SettingsRepository(jsonStore, srvApiService, accountRepository, retry, dispatcher)
                }
                // Gets its own KeyRepository from createKeyRepository, separate from the one in
                // case 29.
                24 -> {
                    val accountRepository = component.accountRepo.get()
                    val appPreferences = component.appPrefs.get()
                    val keyRepository = AppComponent.createKeyRepository(component)
                    val dispatcher = DefaultDispatcher.get()
                    AppStateRepository(accountRepository, appPreferences, keyRepository, dispatcher)
                }
                25 -> {
                    val auth = component.firebaseAuth.get()
                    val securePrefs = component.prefs.get()
                    val dispatcher = IoDispatcher.get()
                    val gson = component.gson.get()
                    AuthRepository(auth, securePrefs, dispatcher, gson)
                }
                26 -> FirebaseAuth.getInstance()
                // The remote data source's folder config lists the path of each folder in
                // DefaultFolders.folders.
                27 -> {
                    val accountRepository = component.accountRepo.get()
                    val dispatcher = DefaultDispatcher.get()
                    val srvApiService = component.srvApiService.get()
                    val folderConfig = AnnotatedConfig()
                    folderConfig.folders = (DefaultFolders.folders as Iterable<Folder>).map { it.path }
                    val dateFormatHolder = DateFormatHolder()
                    // 'Z' is quoted, so it is printed as literal text and not as a zone offset.
                    // The time zone is set to UTC two lines below so that the suffix is accurate.
                    // Setting it after the assignment still takes effect because the holder keeps
                    // a reference to the same format object.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    dateFormatHolder.format = format
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val ioDispatcher = IoDispatcher.get()
                    val gson = component.gson.get()
                    val attachmentStore = component.attachmentStore.get()
                    val remoteDataSource = RemoteMailDataSource(
                        srvApiService, folderConfig, dateFormatHolder, ioDispatcher, gson, attachmentStore
                    )
                    // The Sequencer and HtmlSanitizer are new for each MailRepository built.
                    val sequencer = Sequencer()
                    val decryptionService = component.decryptionService.get()
                    val htmlSanitizer = HtmlSanitizer(DefaultDispatcher.get())
                    val eventManager = component.appEventRepo.get()
                    MailRepository(
                        accountRepository, remoteDataSource, decryptionService, dispatcher,
                        sequencer, htmlSanitizer, eventManager
                    )
                }
                28 -> {
                    val context = component.contextModule.context
                    A2.f_2.f(context)
                    val dispatcher = IoDispatcher.get()
                    AttachmentStore(context, dispatcher)
                }
                // Gets a separate KeyRepository. Its DateSerializer format never has a time zone
                // set, so it uses the default zone, unlike the UTC format in case 27.
                29 -> {
                    val keyRepository = AppComponent.createKeyRepository(component)
                    val dispatcher = DefaultDispatcher.get()
                    val dateSerializer = DateSerializer(null)
                    dateSerializer.out = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    val attachmentStore = component.attachmentStore.get()
                    EmailDecryptionService(keyRepository, attachmentStore, dispatcher, dateSerializer)
                }
                30 -> {
                    val securePrefs = component.prefs.get()
                    val gson = component.gson.get()
                    val encryptionService = component.encryptor.get()
                    val vault = component.passwordVault.get()
                    WalletRepositoryImpl(securePrefs, gson, encryptionService, vault)
                }
                31 -> {
                    val keyDerivation = component.crypto.get()
                    Encryptor(keyDerivation)
                }
                // Each run creates a new SecureRandom and TextCodec for the KeyDerivation.
                32 -> {
                    val textCodec = TextCodec()
                    val random = SecureRandom()
                    KeyDerivation(random, textCodec)
                }
                33 -> {
                    val dispatcher = DefaultDispatcher.get()
                    PasswordVault(dispatcher)
                }
                34 -> {
                    val accountRepository = component.accountRepo.get()
                    val appEventManager = component.appEventRepo.get()
                    val dispatcher = DefaultDispatcher.get()
                    NotificationRepository(accountRepository, appEventManager, dispatcher)
                }
                35 -> {
                    val callFactory = component.callFactory.get()
                    val converterFactory = component.converterFactory.get()
                    val builder = I_2.b_2()
                    builder.a("https://mailapp.example/")
                    builder.a = callFactory
                    builder.c.add(converterFactory)
                    builder.b().b(EmailValidateApi::class.java)
                }
                // Passes the Web3Modal object directly instead of resolving brareFen, so this case
                // alone does not run case 20's setup. It does resolve coreClient, so case 21's
                // initialization still happens.
                36 -> {
                    val client = component.coreClient.get()
                    val delegate = component.dappDelegate.get()
                    val tracker = component.analyticsTracker.get()
                    val dispatcher = IoDispatcher.get()
                    WalletConnectDataSource(client, Web3Modal, delegate, tracker, dispatcher)
                }
                else -> throw AssertionError(id)
            }
            // The cast is unchecked because of erasure, so a case whose type differs from the
            // provider's T fails with ClassCastException at the caller, not here.
            return instance as T
        }
    }
}
