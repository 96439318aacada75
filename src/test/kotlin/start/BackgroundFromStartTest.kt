package start

import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.account3.login
import app.di2.AppComponent
import app.wallet2.WalletActionResult
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Web3Modal
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.home.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

/** From the app's start: ZalneLiaApp builds the real graph; each test runs on it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundFromStartTest : StandInStart() {
    companion object {
        /** The Play Store's referrer is there before the app starts (its clients are built then). */
        @BeforeClass @JvmStatic
        fun setReferrer() {
            System.setProperty("installreferrer.referrer", "afid=7&utm_source=start")
        }

        @AfterClass @JvmStatic
        fun clearReferrer() {
            System.clearProperty("installreferrer.referrer")
        }
    }

    private val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
    private val graph = app.b() as AppComponent

    @After
    fun tearDown() {
        if (SignClient.getListOfActiveSessions().isNotEmpty()) Web3Modal.disconnect({}, {})
        System.clearProperty("standin.wallet.key")
        // the night mode is process-wide: later tests start from the default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    private fun pumpUntil(done: () -> Boolean) = StartKit.pumpUntil(done)

    private fun signIn(seed: Long): String = StartKit.signIn(graph, seed).walletAddress

    private fun events() = graph.firebaseAnalytics.get().events.map { it.first }

    @Test
    fun theStartCountsTracksChecksTheReferrerOnceAndAppliesTheStoredNightMode() {
        val prefs = app.appPreferences.sharedPreferences
        pumpUntil { prefs.getBoolean("HAS_CHECKED_PLAYSTORE", false) }
        assertEquals(1, prefs.getInt("APP_OPEN_COUNT", 0))
        assertEquals(listOf(1, 1), listOf("first_application_launch", "retrieved_UTM_data").map { e -> events().count { it == e } })
        assertEquals("7", app.appPreferences.getTrackingData("DATA_FOR_INSTALL_REFERRER")!!.afid)

        // the next start, with the dark theme chosen: counted, not a first launch, the referrer not asked again
        prefs.edit().putString("THEME_MODE", "DARK").commit()
        app.onCreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, prefs.getInt("APP_OPEN_COUNT", 0))
        assertEquals(listOf(1, 1), listOf("first_application_launch", "retrieved_UTM_data").map { e -> events().count { it == e } })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun walletActivityConnectsTheStandInWalletThroughTheRealGraph() {
        val wallet = Credentials.create(Keys.createEcKeyPair())
        System.setProperty("standin.wallet.key", Numeric.toHexStringWithPrefix(wallet.ecKeyPair.privateKey))
        ShadowChoreographer.setPaused(true)

        // as the login screen starts it
        val controller = Robolectric.buildActivity(WalletActivity::class.java, WalletActivity.createIntentWithDefaults(app, "CONNECT")).setup()
        val activity = controller.get()
        assertSame(graph.brareFen.get(), activity.brareFen)
        // the request went out; the user answers in the wallet app and comes back
        pumpUntil { activity.viewModel.actionJob?.isActive != true }
        controller.pause()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        controller.resume()
        pumpUntil { activity.isFinishing }

        var result: WalletActionResult? = null
        val shadow = shadowOf(activity)
        WalletActivity.RESULT_PARSER(ActivityResult(shadow.resultCode, shadow.resultIntent)) { result = it }
        assertEquals(wallet.address, (result as WalletActionResult.ConnectedResult).wallet.account.lowercase())
    }

    @Test
    fun aNewPushTokenReachesTheServerForTheSignedInAccount() {
        // push turned on, then a sign-in (personal_sign of the server's sign-in message) subscribes the device's token
        StartKit.pushOn(app)
        val address = signIn(3030)

        pumpUntil { graph.accountRepo.get().currentAccount?.devicePushToken != null }
        val first = graph.accountRepo.get().currentAccount!!.devicePushToken!!
        assertEquals(listOf(first), server.subscriptions(address))

        // the new token replaces it: the push system starts the app's service with it
        FirebaseMessaging.deliverToken(app, "token-from-start")
        startedPushService(app)

        pumpUntil { server.subscriptions(address) != listOf(first) }
        assertEquals(listOf("token-from-start"), server.subscriptions(address))
    }

    @Test
    fun theSecondOpenOfASetUpAccountShowsTheReviewPromptOnce() {
        // an account through onboarding, with its keys, push already asked for
        StartKit.signInSetUp(graph, 3333)
        app.appPreferences.sharedPreferences.edit().putBoolean("HAS_REQUESTED_PUSH_PERMISSION", true).commit()
        // the second open
        app.onCreate()

        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var next: Intent? = null
        pumpUntil { next = shadowOf(main).nextStartedActivity; next != null }
        assertEquals(PlayCoreDialogWrapperActivity::class.java.name, next!!.component?.className)
        // asked once: acknowledged, nothing more is pending
        pumpUntil { graph.appStateRepository.get().state.value == null }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
