package settings

import android.os.Looper
import api.MailboxApi
import api.RewardsApi
import api.VerificationApi
import api.model.NonceRequest
import app.account3.AccountRepository
import app.account3.AccountTestKit
import app.account3.login
import app.analytics.AnalyticsTracker
import app.core.NotificationPreferences
import app.keys.SettingsGroupProvider
import app.navigation.AppNavigator
import app.wallet2.AppWalletEntity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import filestore.Storage
import hashing.Digester
import interceptors.HeaderInterceptor
import interceptors.NetworkInterceptor
import interceptors.SessionInterceptor
import json.JsonStore
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import retry.Retry
import settings.privacy.domain.SettingsRepository
import standin.server.StandInServer
import store.PreferenceStore
import tracking.conversion.AppPrefsHolder
import tracking.conversion.ConversionTrackerDeps
import wallet.data.WalletProvider

/**
 * The servers' stand-in and the account and settings layers wired as AppComponent wires them, on
 * real HTTP clients (the shared call factory with the header and session interceptors); the
 * preferences, session and events come from [AccountTestKit].
 */
class SettingsTestKit : AutoCloseable {
    /**
     * Started before the init block, because the redirect property there reads its baseUrl.
     */
    val server: StandInServer = StandInServer.start(0)
    val kit: AccountTestKit

    init {
        System.setProperty(ie.ServerRedirect.PROPERTY, server.baseUrl)
        kit = AccountTestKit()
    }

    /**
     * Declared after init because it reads kit.sessionManager, and Kotlin runs property
     * initializers and init blocks in text order.
     */
    private val callFactory = ie.w_2(ie.w_2.a_2().apply {
        c.add(HeaderInterceptor())
        c.add(SessionInterceptor(kit.sessionManager))
        d.add(NetworkInterceptor())
    })

    /**
     * Every service shares the one call factory, and so its interceptors and session, and parses
     * with kit.gson.
     */
    private fun <T> service(base: String, type: Class<T>): T =
        Dh.I_2.b_2().apply { a(base); a = callFactory; c.add(Eh.a_2(kit.gson)) }.b().b(type)

    val mailbox: MailboxApi = service("https://srv.mailapp.example/", MailboxApi::class.java)
    val emailValidation: api.EmailValidateApi = service("https://mailapp.example/", api.EmailValidateApi::class.java)
    private val verification = service("https://api.mailapp.example/", VerificationApi::class.java)
    private val rewards = service("https://oryz.mailapp.example/", RewardsApi::class.java)

    /**
     * Verification, rewards and the conversion service are reachable only through this repository.
     */
    val accounts = AccountRepository(
        kit.securePrefs, kit.dispatcher, kit.gson, verification, mailbox, rewards,
        FirebaseMessaging.getInstance(i8.f_2.d()), kit.events, AppPrefsHolder(kit.appPreferences),
        AnalyticsTracker(FirebaseAnalytics(), kit.dispatcher),
        ConversionTrackerDeps(kit.dispatcher, service("https://ads-api.twitter.com/", app.api.ConversionApi::class.java), Digester(0)),
        NotificationPreferences(kit.context, kit.appPreferences),
    )

    /** The lowercase 0x address of the signed-in wallet. */
    lateinit var address: String

    /** Signs in with the wallet of [seed] as the app does: nonce, personal_sign, authenticate. */
    fun signIn(seed: Long = 11) = runBlocking {
        // The private key is seed·2^128 + seed, so for seed 11 it is 11·2^128 + 11, and the same
        // seed yields the same wallet on every run.
        val key = ECKeyPair.create(BigInteger.valueOf(seed).shl(128).add(BigInteger.valueOf(seed)))
        address = "0x" + Keys.getAddress(key)
        // A reply without a nonce ends the sign-in with a NullPointerException.
        val nonce = mailbox.requestNonce(NonceRequest(address)).nonce!!
        val message = StandInServer.signInMessage(nonce)
        // signPrefixedMessage signs with the Ethereum personal-message prefix. The hex is r with
        // 0x, then s and v without a prefix, which gives one r‖s‖v string.
        val signature = Sign.signPrefixedMessage(message.toByteArray(), key).let {
            Numeric.toHexString(it.r) + Numeric.toHexStringNoPrefix(it.s) + Numeric.toHexStringNoPrefix(it.v)
        }
        accounts.login(AppWalletEntity(WalletProvider.ZALNELIA, address), signature, message, 0)
    }

    /** A settings repository as the app builds it (a new one reads everything back from the server). */
    fun settingsRepository() =
        SettingsRepository(JsonStore(Storage(kit.context), kit.gson), mailbox, accounts, Retry(4), Dispatchers.IO)

    /**
     * By default a fresh repository is built; pass one in to share it between view models.
     */
    fun settingsViewModel(repository: SettingsRepository = settingsRepository()) = SettingsViewModel(
        accounts, repository, kit.appPreferences, Dispatchers.IO, SettingsGroupProvider(accounts), kit.context,
        kit.events, NotificationPreferences(kit.context, kit.appPreferences),
        PreferenceStore(accounts, kit.appPreferences, Dispatchers.IO), AppNavigator(kit.appPreferences, kit.context),
    )

    override fun close() {
        System.clearProperty(ie.ServerRedirect.PROPERTY)
        server.stop()
    }

    companion object {
        /** Runs the main looper until [done] holds (the view models' work ends on the main thread). */
        fun awaitUntil(done: () -> Boolean) {
            // After ten seconds, check throws IllegalStateException("timed out").
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                // Runs what is queued on the main looper; the sleep gives the IO dispatcher's
                // threads time to finish their part.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
