package start

import android.app.Activity
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalnelia.zalnelia_android.ZalneLiaApp
import java.util.TimeZone
import app.account2.MpcAccountData
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.mpc.MpcActivity
import org.junit.Assert.assertTrue
import android.view.View
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Web3Modal
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.login.LoginActivity
import com.zalnelia.zalnelia_android.onboarding.OnboardingActivity
import com.zalnelia.zalnelia_android.wallet.WalletActivity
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
        System.clearProperty("standin.wallet.reject")
        System.clearProperty("mailapp.server.url")
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY)
    }

    /** From the start: the login screen's fingerprint finds the install's utm tags; wallet sign-in posts them, then onboarding follows. */
    @Test
    fun a_aWalletSignsInFromTheLauncherAndOnboardingFollows() {
        // the web page's client data: this device's time zone and platform
        val platform = System.getProperty("os.name") + " " + System.getProperty("os.arch")
        server.registerAttribution(TimeZone.getDefault().id, platform, "77", utmSource = "newsletter", utmCampaign = "spring")
        val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loginIntent = next(main.get())
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)
        val login = open(main, loginIntent, LoginActivity::class.java)
        settle { app.appPreferences.getTrackingData("DATA_FOR_DIGITAL_FINGERPRINT") != null }
        assertEquals("77", app.appPreferences.getTrackingData("DATA_FOR_DIGITAL_FINGERPRINT")!!.afid)
        val analytics = (app.b() as AppComponent).firebaseAnalytics.get()
        assertTrue(analytics.events.any { it.first == "retrieved_UTM_data" && it.second["source"] == "digital_fingerprint" })

        click(login.get(), "Sign in with a wallet")
        val connect = next(login.get())
        assertEquals("CONNECT", connect.action)
        runWallet(login, connect)

        // the server's nonce, to be signed by the same wallet: the user refuses it, then signs in again at once
        System.setProperty("standin.wallet.reject", "true")
        runWallet(login, next(login.get()))
        System.clearProperty("standin.wallet.reject")
        click(login.get(), "Sign in with a wallet")
        val again = next(login.get())
        assertEquals("CONNECT", again.action)
        runWallet(login, again)
        val sign = next(login.get())
        assertEquals("SIGN", sign.action)
        runWallet(login, sign)

        settle { login.get().isFinishing }
        val reply = shadowOf(login.get())
        assertEquals(Activity.RESULT_OK, reply.resultCode)
        // the server knows the account by the wallet's plain address, signed in once
        synchronized(server.lock) { assertEquals(1, server.users.getValue(wallet.address).signIns) }
        settle { server.utmTags(wallet.address)?.contains("spring") == true }
        assertTrue(server.utmTags(wallet.address)!!.contains("newsletter"))

        // back on the launcher: the account is new, so onboarding is next
        shadowOf(main.get()).receiveResult(loginIntent, reply.resultCode, reply.resultIntent)
        main.restart().resume()
        val onboarding = next(main.get())
        assertEquals(OnboardingActivity::class.java.name, onboarding.component?.className)
        assertEquals("app.action.OnboardingRequired", onboarding.action)
    }

    /** From the start: Google sign-in, the bridge's hashes, POST mpc/web2/exist, the new-account dialog, the MPC screen. */
    @Test
    fun b_aGoogleAccountSignsInFromTheLauncherAndReachesTheMpcScreen() {
        System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, "alice@example.org")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loginIntent = next(main.get())
        val login = open(main, loginIntent, LoginActivity::class.java)

        click(login.get(), "Sign in with e-mail")
        answer(login, next(login.get()), SignInHubActivity::class.java)
        val bridge = next(login.get())
        assertEquals("ACTION_HASH_SOCIALS", bridge.action)
        answer(login, bridge, JsBridgeActivity::class.java)

        shownDialog().requireViewById<View>(R.id.new_account_create).performClick()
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
}
