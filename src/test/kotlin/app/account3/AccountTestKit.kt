/*
 * Builds the account layer for tests: real encrypted and plain preferences, plus an event manager
 * and a session manager on an unconfined dispatcher. Server APIs come either from services or from
 * dynamic proxies that answer from answers. Each proxy call is recorded in calls before its answer
 * runs. accountRepository() builds a new repository over these shared parts every time it is
 * called.
 */
package app.account3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.MailboxApi
import api.RewardsApi
import api.VerificationApi
import app.analytics.AnalyticsTracker
import app.api.ConversionApi
import app.core.NotificationPreferences
import app.state.AppEventManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import hashing.Digester
import java.lang.reflect.Proxy
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.Dispatchers
import security.SecurePrefsFactory
import session.SessionManager
import store.AppPreferences
import store.SecurePreferencesDataStore
import tracking.conversion.AppPrefsHolder
import tracking.conversion.ConversionTrackerDeps

/**
 * The account layer wired as AppComponent wires it, on the real encrypted preferences, with the
 * server calls answered by [answers] (method name -> answer); an unanswered call fails offline.
 * With [services], the services come from it instead (e.g. real clients of the servers' stand-in).
 */
class AccountTestKit(
    answers: Map<String, (Array<out Any?>) -> Any?> = emptyMap(),
    services: ((AccountTestKit, Class<*>) -> Any)? = null,
) {
    val context: Application = ApplicationProvider.getApplicationContext()
    val gson = Gson()
    /**
     * Unconfined runs a coroutine in the calling thread until its first suspension, so work
     * started under runBlocking begins inline.
     */
    val dispatcher = Dispatchers.Unconfined
    val securePrefs: SecurePreferencesDataStore
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    val appPreferences = AppPreferences(context.getSharedPreferences("app_prefs", 0), gson)
    val events = AppEventManager(dispatcher)
    val calls = mutableListOf<String>()
    val mailbox: MailboxApi = services?.invoke(this, MailboxApi::class.java) as MailboxApi? ?: fake(answers)
    private val verification: VerificationApi = services?.invoke(this, VerificationApi::class.java) as VerificationApi? ?: fake(answers)
    private val rewards: RewardsApi = services?.invoke(this, RewardsApi::class.java) as RewardsApi? ?: fake(answers)
    /**
     * Conversions always come from a proxy over answers, even when services is given.
     */
    private val conversions: ConversionApi = fake(answers)

    /**
     * securePrefs is assigned only here, after AndroidKeyStoreStandIn.install(). Any member that
     * reads it, such as sessionManager, must be declared below this block.
     */
    init {
        AndroidKeyStoreStandIn.install()
        securePrefs = SecurePreferencesDataStore(SecurePrefsFactory.create(context))
    }

    val sessionManager = SessionManager(securePrefs, events, dispatcher)

    fun accountRepository() = AccountRepository(
        securePrefs, dispatcher, gson, verification, mailbox, rewards,
        FirebaseMessaging.getInstance(i8.f_2.d()), events, AppPrefsHolder(appPreferences),
        AnalyticsTracker(FirebaseAnalytics(), dispatcher),
        ConversionTrackerDeps(dispatcher, conversions, Digester(0)),
        NotificationPreferences(context, appPreferences),
    )

    private inline fun <reified T> fake(answers: Map<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            synchronized(calls) { calls += method.name }
            val answer = answers[method.name] ?: throw IllegalStateException("offline: ${method.name}")
            // dropLast(1) strips the last argument, the Continuation that a suspend method
            // receives. Answers therefore see only the declared arguments; for example, args[0] in
            // the authenticate answer is the request.
            answer(args.orEmpty().dropLast(1).toTypedArray())
        } as T
}
