package start

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.login.LoginActivity
import com.zalnelia.zalnelia_android.onboarding.OnboardingActivity
import com.zalnelia.zalnelia_android.solribex.SolriBexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

/**
 * From the app's start: the real application and its component, the launcher
 * MainActivity starting the onboarding and, once it is complete, the key activation, against the
 * servers' and the wallet's stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFromStartTest : StandInStart() {
    private val component = ApplicationProvider.getApplicationContext<ZalneLiaApp>().injector.b() as AppComponent

    @Before
    fun setUp() {
        // frames come as the looper's clock moves on (the screens' endless animations would otherwise spin)
        ShadowChoreographer.setPaused(true)
    }

    /** Opens the picker [field] on [activity]'s screen and picks [option] in its dialog. */
    private fun choose(activity: Activity, field: String, option: String) {
        click(activity, field)
        val dialog = shownDialog()
        tap(dialog.window!!.decorView, option)
        settle { !dialog.isShowing }
    }

    /**
     * Onboarding and key activation in one test (a second app start in the same sandbox does not yet lead MainActivity
     * on as the first does): a wallet signs in from the launcher (the activation's SIGN needs the
     * session its CONNECT opens); the onboarding walks welcome, privacy settings, secondary e-mail, its
     * confirmation, coin earn and completion; then the activation signs the fixed message, the bridge
     * computes the key pair and the server holds its public key.
     */
    @Test
    fun aNewWalletAccountIsOnboardedAndActivatesItsKeysFromTheLauncher() {
        val wallet = Credentials.create(Keys.createEcKeyPair())
        System.setProperty("standin.wallet.key", Numeric.toHexStringWithPrefix(wallet.ecKeyPair.privateKey))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loginIntent = next(main.get())
        val login = open(main, loginIntent, LoginActivity::class.java)
        click(login.get(), "Sign in with a wallet")
        runWallet(login, next(login.get()))
        runWallet(login, next(login.get()))
        settle { login.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        shadowOf(main.get()).receiveResult(loginIntent, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)
        login.pause().stop().destroy()
        main.restart().resume()

        // the account is new, so the launcher starts the onboarding
        val intent = next(main.get())
        assertEquals(OnboardingActivity::class.java.name, intent.component?.className)
        val onboarding = open(main, intent, OnboardingActivity::class.java)
        val screen = onboarding.get()
        click(screen, "Skip")
        // privacy settings: who may write from classic e-mail (members only) and the reward rate
        choose(screen, "Who can write to you from classic e-mail", "Members only")
        choose(screen, "Select a rate", "5")
        click(screen, "Continue")

        // secondary e-mail: checked, then the confirmation mail is sent; the user opens its link
        type(screen, "reader@example.org")
        click(screen, "Continue")
        settle { shows(screen.window.decorView, "Check your inbox") }
        assertEquals(listOf("reader@example.org" to "Confirm your secondary email"), server.externalMail())
        server.confirmSecondaryEmail(wallet.address)

        // the poll sees the confirmation: coin earn, then completion (POST users/onboarding)
        click(screen, "Continue")
        click(screen, "Go to my mailbox")
        settle { screen.isFinishing }
        val reply = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, reply.resultCode)
        synchronized(server.lock) {
            val user = server.users.getValue(wallet.address)
            assertTrue(user.onboardingComplete)
            assertEquals("reader@example.org", user.secondaryEmail)
            assertEquals("MEMBER", user.web2Config)
            assertEquals("\"5\"", user.rewardData.get("rewards").toString())
        }
        shadowOf(main.get()).receiveResult(intent, reply.resultCode, reply.resultIntent)
        onboarding.pause().stop().destroy()
        main.restart().resume()

        // the account holds no keys yet, so the launcher starts the activation
        val activationIntent = next(main.get())
        assertEquals(SolriBexActivity::class.java.name, activationIntent.component?.className)
        val activation = open(main, activationIntent, SolriBexActivity::class.java)
        click(activation.get(), "Activate")
        val sign = next(activation.get())
        assertEquals("SIGN", sign.action)
        runWallet(activation, sign)
        val compute = next(activation.get())
        assertEquals("ACTION_COMPUTE_KEYS", compute.action)
        answer(activation, compute, JsBridgeActivity::class.java)
        settle { shows(activation.get().window.decorView, "Activate your keys") }
        click(activation.get(), "Activate")
        settle { activation.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activation.get()).resultCode)
        assertNotNull(server.publicKey(wallet.address))
        assertEquals(1, AppComponent.createKeyRepository(component).getPrivateKeys().size)
    }
}
