package start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.text.AnnotatedString
import api.model.NonceRequest
import app.account.AccountEntity
import app.account3.login
import app.di2.AppComponent
import app.maildetails.MailDetailsTestKit
import app.wallet2.AppWalletEntity
import ie.ServerRedirect
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.push.PushService
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import java.math.BigInteger
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import retrofit2.HttpException
import standin.server.StandInServer
import wallet.data.WalletProvider

/** What the tests of the app's start share: a wallet sign-in through the running graph, the looper's pump and the steps that drive activities (below). */
object StartKit {
    /** The wallet of [seed] (personal_sign of the server's sign-in message) signs in through the graph's account repository. */
    fun signIn(graph: AppComponent, seed: Long, provider: WalletProvider = WalletProvider.ZALNELIA): AccountEntity = runBlocking {
        val key = ECKeyPair.create(BigInteger.valueOf(seed).shl(100).add(BigInteger.valueOf(seed)))
        val address = "0x" + Keys.getAddress(key)
        suspend fun login(): AccountEntity {
            val nonce = requireNotNull(graph.srvApiService.get().requestNonce(NonceRequest(address)).nonce)
            val message = StandInServer.signInMessage(nonce)
            val signature = Sign.signPrefixedMessage(message.toByteArray(), key).let {
                Numeric.toHexString(it.r) + Numeric.toHexStringNoPrefix(it.s) + Numeric.toHexStringNoPrefix(it.v)
            }
            return graph.accountRepo.get().login(AppWalletEntity(provider, address), signature, message, 1)
        }
        // the new token reaches the session manager through the app's event bus on another thread;
        // on a busy machine the login's next call (GET users/onboarding) can leave before it does
        try { login() } catch (e: HttpException) { if (e.code() != 401) throw e; login() }
    }

    /** [signIn], then the account finishes onboarding and stores a new OpenPGP key pair: MainActivity shows the mailbox. */
    fun signInSetUp(graph: AppComponent, seed: Long): AccountEntity = signIn(graph, seed).also { setUp(graph, it) }

    /** The signed-in [account] finishes onboarding and stores a new OpenPGP key pair. */
    fun setUp(graph: AppComponent, account: AccountEntity) = runBlocking {
        graph.accountRepo.get().completeOnboarding()
        AppComponent.createKeyRepository(graph).savePublicPrivateKeyPair(graph.gson.get().toJson(MailDetailsTestKit.keyPair(account.primaryEmail)))
    }

    /** Push notifications allowed by the user and turned on in the app's settings. */
    fun pushOn(app: ZalneLiaApp) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.appPreferences.sharedPreferences.edit().putBoolean("push_notifications_preference", true).commit()
    }

    /** Runs the main looper (the app's clock) until [done], letting other threads answer. */
    fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}

/** A test class of the app's start against the servers' stand-in, which [server] holds. */
abstract class StandInStart {
    companion object {
        lateinit var server: StandInServer

        /** The app builds its HTTP clients as it starts: point them at the servers' stand-in first. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty(ServerRedirect.PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(ServerRedirect.PROPERTY)
            System.clearProperty("standin.wallet.key")
            server.stop()
        }
    }
}

/** Starts the activity [intent] names, lets it finish, and gives its answer back to [caller]. */
fun <A : Activity> answer(caller: ActivityController<out Activity>, intent: Intent, type: Class<A>) {
    caller.pause()
    val controller = Robolectric.buildActivity(type, intent).setup()
    settle { controller.get().isFinishing }
    val reply = shadowOf(controller.get())
    shadowOf(caller.get()).receiveResult(intent, reply.resultCode, reply.resultIntent)
    controller.pause().stop().destroy()
    caller.resume()
}

/** Starts the activity [intent] names over [caller] as the system does: [caller] pauses, the new one is set up, [caller] stops. */
fun <A : Activity> open(caller: ActivityController<out Activity>, intent: Intent, type: Class<A>): ActivityController<A> {
    caller.pause()
    return Robolectric.buildActivity(type, intent).setup().also { caller.stop() }
}

/** The push system found no running messaging service and asked for the app's: created and started, as the system does. */
fun startedPushService(app: Application) {
    val intent = shadowOf(app).nextStartedService
    assertEquals(PushService::class.java.name, intent?.component?.className)
    Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)
}

/** The dialog the app shows, once it shows one. */
fun shownDialog(): Dialog {
    var dialog: Dialog? = null
    settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.also { dialog = it } != null }
    return dialog!!
}

/** Runs WalletActivity as the user does: the request goes to the wallet app (pause), the user comes back, the reply goes to [caller]. */
fun runWallet(caller: ActivityController<out Activity>, intent: Intent) {
    val controller = open(caller, intent, WalletActivity::class.java)
    settle { controller.get().viewModel.actionJob?.isActive != true }
    controller.pause().stop()
    settle(timeoutMillis = 500) { false }
    controller.restart().resume()
    settle { controller.get().isFinishing }
    val reply = shadowOf(controller.get())
    shadowOf(caller.get()).receiveResult(intent, reply.resultCode, reply.resultIntent)
    controller.pause().stop().destroy()
    caller.restart().resume()
}

/** The next activity [activity] starts for a result. */
fun next(activity: Activity): Intent {
    var started: Intent? = null
    settle { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
    return started!!
}

/** Clicks the Compose node showing [text] on [activity]'s screen. */
fun click(activity: Activity, text: String) {
    settle { find(activity.window.decorView, text) != null }
    tap(activity.window.decorView, text)
}

/** Taps the Compose node showing [text] in the window [view]. */
fun tap(view: View, text: String) = find(view, text)!!.config[SemanticsActions.OnClick].action!!.invoke()

/** Types [text] into the first enabled text field of [activity]'s screen, once it has one. */
fun type(activity: Activity, text: String) {
    settle { field(activity.window.decorView) != null }
    input(activity.window.decorView, text)
}

/** Types [text] into the first enabled text field of the window [view]. */
fun input(view: View, text: String) = field(view)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

private fun field(view: View): SemanticsNode? = when (view) {
    is ViewRootForTest -> field(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
    else -> null
}

private fun field(node: SemanticsNode): SemanticsNode? =
    node.takeIf { SemanticsActions.SetText in it.config && SemanticsProperties.Disabled !in it.config }
        ?: node.children.firstNotNullOfOrNull { field(it) }

/** Moves [rule]'s clock and the looper's on by hand until [done] (a new window is laid out as the looper's clock goes on). */
fun advanceUntil(rule: ComposeTestRule, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    do {
        check(System.currentTimeMillis() < end) { "timed out" }
        rule.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    } while (!done())
}

/** The window of the dialog shown last, once it shows [text] ([rule]'s clock moved by hand: text fields in dialogs never let it rest). */
fun dialog(rule: ComposeTestRule, text: String): View {
    var window: View? = null
    advanceUntil(rule) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { shows(it, text) }?.also { window = it } != null }
    return window!!
}

fun find(view: View, text: String): SemanticsNode? = when (view) {
    is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, text)
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

fun shows(view: View, text: String): Boolean = when (view) {
    is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode).contains(text)
    is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
    else -> false
}

fun find(node: SemanticsNode, text: String): SemanticsNode? =
    node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(text) }
        ?: node.children.firstNotNullOfOrNull { find(it, text) }

fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** Runs the main looper (and its clock) until [done], waiting for background work between turns. */
fun settle(timeoutMillis: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // as the compose test rule does: Compose's global snapshot watcher belongs to the first test's looper
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        if (System.currentTimeMillis() >= end) {
            check(timeoutMillis < 30_000) { "timed out" }
            return
        }
        Thread.sleep(10)
    }
}
