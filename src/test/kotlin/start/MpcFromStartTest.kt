package start

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.login.LoginActivity
import com.zalnelia.zalnelia_android.mpc.MpcActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start: a Google account new to the server makes its MPC wallet
 * (password, bridge, POST mpc/web2, the wallet's signature); then, signed out (the app's logout
 * clears what the device stored), the same account brings that wallet back with its password
 * (the new-device dialog, ACTION_RECOVER_ACCOUNT) and signs in with the same address.
 */
@RunWith(RobolectricTestRunner::class)
class MpcFromStartTest : StandInStart() {
    private val graph get() = ApplicationProvider.getApplicationContext<ZalneLiaApp>().injector.b() as AppComponent

    @Before
    fun setUp() = ShadowChoreographer.setPaused(true)

    // one test: the recovery needs the wallet the creation left on the server (a second app start in
    // the same sandbox does not yet lead MainActivity on as the first does)
    @Test
    fun aNewGoogleAccountCreatesItsWalletAndBringsItBackAfterSigningOut() {
        // the new account's dialog, a password set and confirmed, the bridge's new wallet, sign-in
        signInWithGoogle(R.id.new_account_create, "ACTION_CREATE_ACCOUNT")
        val user = synchronized(server.lock) { server.users.values.single() }
        assertEquals(1, user.signIns)
        assertEquals(user.address, graph.accountRepo.get().currentAccount!!.walletAddress.lowercase())

        // signed out, the same Google account: the new-device dialog, its password, the same wallet
        graph.accountRepo.get().logout()
        settle { graph.accountRepo.get().currentAccount == null }
        signInWithGoogle(R.id.new_device_recover, "ACTION_RECOVER_ACCOUNT")
        assertEquals(user, synchronized(server.lock) { server.users.values.single() })
        assertEquals(2, user.signIns)
        assertEquals(user.address, graph.accountRepo.get().currentAccount!!.walletAddress.lowercase())
    }

    /** From the launcher: Google sign-in, the dialog's [button], the MPC screen's password twice, the bridge's [bridgeAction], the wallet's signature. */
    private fun signInWithGoogle(button: Int, bridgeAction: String) {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loginIntent = next(main.get())
        val login = open(main, loginIntent, LoginActivity::class.java)
        click(login.get(), "Sign in with e-mail")
        answer(login, next(login.get()), SignInHubActivity::class.java)
        answer(login, next(login.get()), JsBridgeActivity::class.java)
        shownDialog().requireViewById<View>(button).performClick()

        val mpcIntent = next(login.get())
        val mpc = open(login, mpcIntent, MpcActivity::class.java)
        type(mpc.get(), PASSWORD)
        click(mpc.get(), "I understand that my password cannot be recovered if I lose it.")
        press(mpc.get(), "Accept and continue")
        settle { shows(mpc.get().window.decorView, "Repeat password") }
        type(mpc.get(), PASSWORD)
        press(mpc.get(), "Accept and continue")

        val bridge = next(mpc.get())
        assertEquals(bridgeAction, bridge.action)
        answer(mpc, bridge, JsBridgeActivity::class.java)
        runWallet(mpc, next(mpc.get()))
        settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View?>(R.id.congrats_button) != null } != null }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.congrats_button).performClick()
        settle { mpc.get().isFinishing }
        val reply = shadowOf(mpc.get())
        shadowOf(login.get()).receiveResult(mpcIntent, reply.resultCode, reply.resultIntent)
        mpc.pause().stop().destroy()
        login.restart().resume()
        settle { login.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        login.pause().stop().destroy()
        main.destroy()
    }

    /** Clicks [text]'s node once it is enabled. */
    private fun press(activity: Activity, text: String) {
        settle { find(activity.window.decorView, text)?.takeIf { SemanticsProperties.Disabled !in it.config } != null }
        click(activity, text)
    }

    /** Types [text] into the (enabled) text field on [activity]'s screen. */
    private fun type(activity: Activity, text: String) {
        start.type(activity, text)
        // as the compose test rule does: lay the new text out (the screen is not drawn here), before the focus moves
        settle(timeoutMillis = 500) { false }
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private const val PASSWORD = "Secret#2024"

        /** One Google account throughout. */
        @BeforeClass
        @JvmStatic
        fun chooseAccount() {
            System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, "alice@example.org")
        }

        @AfterClass
        @JvmStatic
        fun forgetAccount() {
            System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY)
        }
    }
}
