package start

import android.app.Activity
import android.app.Dialog
import androidx.core.content.IntentCompat
import app.account2.MpcAccountData
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.mpc.MpcActivity
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Web3Modal
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.login.LoginActivity
import com.zalnelia.zalnelia_android.onboarding.OnboardingActivity
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric
import standin.server.StandInServer

/**
 * Sign-in from the app's start: the real application and its component, the launcher leading to
 * the login screen, the login screen's own view model and WalletActivity's against the stand-ins.
 */
// the wallet's path first: a second app start in the same sandbox does not yet lead its Compose screens as the first does
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class SignInFromStartTest {
    private val server = StandInServer.start(0)
    private val wallet = Credentials.create(Keys.createEcKeyPair())

    @Before
    fun setUp() {
        System.setProperty("mailapp.server.url", server.baseUrl)
        System.setProperty("standin.wallet.key", Numeric.toHexStringWithPrefix(wallet.ecKeyPair.privateKey))
        // frames come as the looper's clock moves on (the home screen's endless animations would otherwise spin)
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        if (SignClient.getListOfActiveSessions().isNotEmpty()) Web3Modal.disconnect({}, {})
        server.stop()
        System.clearProperty("standin.wallet.key")
        System.clearProperty("mailapp.server.url")
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY)
    }

    /** Job 4 from the start: wallet sign-in, then the launcher's next action is onboarding. */
    @Test
    fun a_aWalletSignsInFromTheLauncherAndOnboardingFollows() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loginIntent = next(main.get())
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)
        main.pause()
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup()
        main.stop()

        click(login.get(), "Sign in with a wallet")
        val connect = next(login.get())
        assertEquals("CONNECT", connect.action)
        runWallet(login, connect)

        // the server's nonce, to be signed by the same wallet
        val sign = next(login.get())
        assertEquals("SIGN", sign.action)
        runWallet(login, sign)

        settle { login.get().isFinishing }
        val reply = shadowOf(login.get())
        assertEquals(Activity.RESULT_OK, reply.resultCode)
        // the server knows the account by the wallet's plain address, signed in once
        synchronized(server.lock) { assertEquals(1, server.users.getValue(wallet.address).signIns) }

        // back on the launcher: the account is new, so onboarding is next
        shadowOf(main.get()).receiveResult(loginIntent, reply.resultCode, reply.resultIntent)
        main.restart().resume()
        val onboarding = next(main.get())
        assertEquals(OnboardingActivity::class.java.name, onboarding.component?.className)
        assertEquals("app.action.OnboardingRequired", onboarding.action)
    }

    /** Job 3 from the start: Google sign-in, the bridge's hashes, POST mpc/web2/exist, the new-account dialog, the MPC screen. */
    @Test
    fun b_aGoogleAccountSignsInFromTheLauncherAndReachesTheMpcScreen() {
        System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, "alice@example.org")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loginIntent = next(main.get())
        main.pause()
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup()
        main.stop()

        click(login.get(), "Sign in with e-mail")
        answer(login, next(login.get()), SignInHubActivity::class.java)
        val bridge = next(login.get())
        assertEquals("ACTION_HASH_SOCIALS", bridge.action)
        answer(login, bridge, JsBridgeActivity::class.java)

        var dialog: Dialog? = null
        settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.also { dialog = it } != null }
        dialog!!.requireViewById<View>(R.id.new_account_create).performClick()
        val mpcIntent = next(login.get())
        assertEquals(MpcActivity::class.java.name, mpcIntent.component?.className)
        assertTrue(IntentCompat.getParcelableExtra(mpcIntent, "DATA_MPC_USER", MpcAccountData::class.java)!!.isNewUser)

        // the MPC screen, its view model and fragments from the app's component: the password is asked for
        login.pause()
        val mpc = Robolectric.buildActivity(MpcActivity::class.java, mpcIntent).setup()
        settle { shows(mpc.get().window.decorView, "Your password must contain:") }
        mpc.pause().stop().destroy()
        login.stop().destroy()
        main.destroy()
    }

    /** Starts the activity [intent] names, lets it finish, and gives its answer back to [caller]. */
    private fun <A : Activity> answer(caller: ActivityController<out Activity>, intent: Intent, type: Class<A>) {
        caller.pause()
        val controller = Robolectric.buildActivity(type, intent).setup()
        settle { controller.get().isFinishing }
        val reply = shadowOf(controller.get())
        shadowOf(caller.get()).receiveResult(intent, reply.resultCode, reply.resultIntent)
        controller.pause().stop().destroy()
        caller.resume()
    }

    /** Runs WalletActivity as the user does: the request goes to the wallet app (pause), the user comes back, the reply goes to [caller]. */
    private fun runWallet(caller: ActivityController<out Activity>, intent: Intent) {
        caller.pause()
        val controller = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
        caller.stop()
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
    private fun next(activity: Activity): Intent {
        var started: Intent? = null
        settle { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
        return started!!
    }

    /** Clicks the Compose node showing [text] on [activity]'s screen. */
    private fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = null
        settle { find(activity.window.decorView, text)?.also { node = it } != null }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(view: View, text: String): SemanticsNode? = when (view) {
        is ViewRootForTest -> find(view.semanticsOwner.unmergedRootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun shows(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode).contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(text) }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Runs the main looper (and its clock) until [done], waiting for background work between turns. */
    private fun settle(timeoutMillis: Long = 30_000, done: () -> Boolean) {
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
}
