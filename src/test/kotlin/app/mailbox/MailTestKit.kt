/*
 * Builds the mail stack for tests. It starts a StandInServer, sets the ServerRedirect property to
 * its URL, and wires a MailRepository over RemoteMailDataSource on an AccountTestKit whose API
 * clients come from service. Tests call signIn first, because sendToSelf, folder and the view
 * models rely on account and on the repository's loaded mailboxes. Each view model factory shares
 * the one repository and event bus. await pumps the main looper in step with wall time, and close
 * clears the property and stops the server.
 */
package app.mailbox

import Dh.I_2
import android.os.Looper
import api.EmailValidationAdapter
import api.MailboxApi
import api.RewardsApi
import api.VerificationApi
import api.model.NonceRequest
import app.account.AccountEntity
import app.account3.AccountTestKit
import app.account3.login
import app.analytics.AnalyticsTracker
import app.codec2.DerWriter
import app.home.NavDrawerViewModel
import app.mail.EmailConverter
import app.mail.model.Contact
import app.mail.model.MailBoxEntity
import app.pgp.keys.KeyRepository
import app.util.Closeables
import app.wallet2.AppWalletEntity
import com.google.firebase.analytics.FirebaseAnalytics
import ie.ServerRedirect
import ie.w_2
import interceptors.HeaderInterceptor
import interceptors.SessionInterceptor
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import mail.DefaultFolders
import mail.MailRepository
import mail.data.EmailDecryptionService
import mail.data.HtmlSanitizer
import mail.data.RemoteMailDataSource
import mailbox.domain.ContentFetcherUseCase
import mapper.MessageMapper
import notifications.NotificationRepository
import okhttp3.Interceptor
import ordering.MailBoxOrdering
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import serialization.annotated.SessionStore
import standin.server.StandInServer
import store.AttachmentStore
import wallet.data.WalletProvider

/**
 * The mail layer wired as AppComponent wires it (branches 27 to 29, the view model factory's 11 and
 * 15), on the account test kit with real clients of the servers' stand-in.
 */
class MailTestKit : AutoCloseable {
    val server: StandInServer = StandInServer.start(0)

    init {
        // Property initializers and init blocks run in declaration order, so this property is set
        // before kit and the clients below are constructed.
        System.setProperty(ServerRedirect.PROPERTY, server.baseUrl)
    }

    /**
     * Passes service as the factory the account kit uses for its API clients.
     */
    val kit = AccountTestKit(services = ::service)
    val accounts = kit.accountRepository()
    private val attachments = AttachmentStore(kit.context, kit.dispatcher)
    private val remote = RemoteMailDataSource(
        kit.mailbox,
        SessionStore().apply { folders = DefaultFolders.folders.map { it.path } },
        MessageMapper().apply {
            // Parses timestamps with milliseconds and a literal Z. The zone is pinned to UTC so
            // parsing does not depend on the machine's default zone.
            format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        },
        kit.dispatcher, kit.gson, attachments,
    )
    /**
     * The repository shares kit.events with the view models built below, which lets tests emit
     * AppEvents through kit.kit.events.
     */
    val mail = MailRepository(
        accounts, remote,
        EmailDecryptionService(KeyRepository(kit.securePrefs, kit.mailbox, kit.gson, kit.dispatcher), attachments, kit.dispatcher, DerWriter()),
        kit.dispatcher, MailBoxOrdering(), HtmlSanitizer(kit.dispatcher), kit.events,
    )
    /**
     * Set by signIn. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var account: AccountEntity

    /** Signs in a new wallet (personal_sign of the server's sign-in message) and waits for its folders. */
    fun signIn(seed: Long): AccountEntity = runBlocking {
        // The private key is seed·2^100 + seed, so the same seed always yields the same wallet.
        // For example, seed 21 gives 21·2^100 + 21.
        val key = ECKeyPair.create(BigInteger.valueOf(seed).shl(100).add(BigInteger.valueOf(seed)))
        val address = "0x" + Keys.getAddress(key)
        val nonce = requireNotNull(kit.mailbox.requestNonce(NonceRequest(address)).nonce)
        val message = StandInServer.signInMessage(nonce)
        // Joins the signature as hex: the 0x-prefixed r, then s and v without prefixes.
        val signature = Sign.signPrefixedMessage(message.toByteArray(), key).let {
            Numeric.toHexString(it.r) + Numeric.toHexStringNoPrefix(it.s) + Numeric.toHexStringNoPrefix(it.v)
        }
        // the first sign-in (1) is the one the server answers with its welcome mails
        account = accounts.login(AppWalletEntity(WalletProvider.ZALNELIA, address), signature, message, 1)
        // Polls every 20 ms for up to 10 s until the inbox holds two messages, then loads the
        // folders. On timeout it goes on without failing.
        val end = System.currentTimeMillis() + 10_000
        while (server.messages(address, "INBOX").size < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        mail.fetchMailBoxes()
        account
    }

    /**
     * Throws NoSuchElementException if the path is not in the loaded list, so it only works after
     * fetchMailBoxes has run.
     */
    fun folder(path: String): MailBoxEntity = mail.mailBoxes.value.first { it.path == path }

    /** Sends [count] mails from the account to itself, through the repository's send. */
    fun sendToSelf(vararg subjects: String) = runBlocking {
        // Each mail goes from the primary address to itself with an empty display name and the
        // subject as its paragraph body. Folders are refetched afterwards so unseen counts are
        // current.
        val me = Contact(account.primaryEmail, "")
        subjects.forEach { mail.sendEmail(me, it, "<p>$it</p>", arrayListOf(me), emptyList(), null) }
        mail.fetchMailBoxes()
    }

    /**
     * Each call builds a fresh view model over the shared repository and event bus, so a list and
     * a drawer made in one test see the same data.
     */
    fun mailBoxViewModel() = MailBoxViewModel(
        accounts, mail, NotificationRepository(accounts, kit.events, kit.dispatcher), ContentFetcherUseCase(mail),
        kit.dispatcher, EmailConverter, Closeables(), kit.events,
    )

    /**
     * Built on the same repository and bus as mailBoxViewModel, so folder changes made through
     * either side appear in the drawer's state.
     */
    fun navDrawerViewModel() = NavDrawerViewModel(accounts, mail, kit.events, AnalyticsTracker(FirebaseAnalytics(), kit.dispatcher))

    /**
     * Runs the main looper until [done] holds, or fails after [seconds]; the looper's clock follows
     * the real one, as the list's debounce (looper time) and refresh throttle (wall time) meet in the app.
     */
    fun await(seconds: Long = 15, state: () -> Any? = { null }, done: () -> Boolean) {
        // Both the deadline and the looper's step are measured in wall-clock milliseconds.
        val end = System.currentTimeMillis() + seconds * 1000
        var last = System.currentTimeMillis()
        while (true) {
            val now = System.currentTimeMillis()
            // Advances the looper by exactly the wall time since the previous pass, so its clock
            // keeps pace with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            // done is checked after each advance, so a condition met by a queued task is seen on
            // the same pass.
            if (done()) return
            // state is evaluated only to describe the failure.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: ${state()}")
            Thread.sleep(20)
        }
    }

    override fun close() {
        // Clearing the property keeps it from outlasting this kit; a new kit sets it again from
        // its own server.
        System.clearProperty(ServerRedirect.PROPERTY)
        server.stop()
    }

    private companion object {
        /**
         * Maps each API type to its base URL. getValue throws for any type not listed.
         */
        val bases = mapOf(
            MailboxApi::class.java to "https://srv.mailapp.example/",
            VerificationApi::class.java to "https://api.mailapp.example/",
            RewardsApi::class.java to "https://oryz.mailapp.example/",
        )

        /** A service on the app's shared client (header and session interceptors), as AppComponent builds it. */
        fun service(kit: AccountTestKit, type: Class<*>): Any {
            val client = w_2.a_2()
            client.c.add(HeaderInterceptor())
            // The lambda creates a SessionInterceptor from kit.sessionManager on each request.
            client.c.add(Interceptor { chain -> SessionInterceptor(kit.sessionManager).intercept(chain) })
            val builder = I_2.b_2()
            builder.a(bases.getValue(type))
            builder.a = EmailValidationAdapter(w_2(client))
            builder.c.add(Eh.a_2(kit.gson))
            return builder.b().b(type)
        }
    }
}
