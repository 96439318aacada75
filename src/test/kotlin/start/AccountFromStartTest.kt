package start

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.state2.ActionRequired
import app.login.support.VersionInfoDialog
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Web3Modal
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.login.LoginActivity
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

/**
 * From the app's start: the launcher leads to the login screen, where a wallet
 * app (the stand-in) signs in; the next open of MainActivity shows the mailbox, whose avatar opens the
 * account menu (address, copy, links, theme, settings, logout) and the settings' delete account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class AccountFromStartTest : StandInStart() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
    private val component = app.injector.b() as AppComponent
    private val wallet = Credentials.create(Keys.createEcKeyPair())

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @After
    fun tearDown() {
        if (SignClient.getListOfActiveSessions().isNotEmpty()) Web3Modal.disconnect({}, {})
        System.clearProperty("standin.wallet.key")
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /** The launcher leads to the login screen (frames come as the looper's clock moves on). */
    private fun loginScreen(): Triple<ActivityController<MainActivity>, Intent, ActivityController<LoginActivity>> {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val loginIntent = next(main.get())
        return Triple(main, loginIntent, open(main, loginIntent, LoginActivity::class.java))
    }

    /** The stand-in wallet app signs in on the login screen (CONNECT, SIGN); the account finishes onboarding and gets its keys. */
    private fun signInWithTheWalletApp(): String {
        System.setProperty("standin.wallet.key", Numeric.toHexStringWithPrefix(wallet.ecKeyPair.privateKey))
        val (main, loginIntent, login) = loginScreen()
        click(login.get(), "Sign in with a wallet")
        runWallet(login, next(login.get()))
        runWallet(login, next(login.get()))
        settle { login.get().isFinishing }
        shadowOf(main.get()).receiveResult(loginIntent, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)
        login.pause().stop().destroy()
        main.restart().resume().pause().stop().destroy()
        // frames on their own again; the frame the paused Choreographer still holds comes as the clock moves on
        ShadowChoreographer.setPaused(false)
        settle(timeoutMillis = 200) { false }
        // onboarding is next (its own jobs): the account finishes it and gets its keys, as onboarding's answer, acknowledged
        StartKit.setUp(component, component.accountRepo.get().currentAccount!!)
        component.appStateRepository.get().run { acknowledgeActionRequired(state.value!!) }
        return wallet.address
    }

    /** Push on, then [signInWithTheWalletApp]: the sign-in subscribes the device's token. */
    private fun signInWithPushOn(): String {
        StartKit.pushOn(app)
        return signInWithTheWalletApp().also { address -> StartKit.pumpUntil { server.subscriptions(address).isNotEmpty() } }
    }

    /** Runs WalletActivity for [caller] as the user does: a request for the wallet app waits for the user's return. */
    private fun wallet(caller: Activity, intent: Intent) {
        val controller = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
        settle { controller.get().viewModel.actionJob?.isActive != true }
        if (!controller.get().isFinishing) {
            controller.pause().stop()
            settle(timeoutMillis = 500) { false }
            controller.restart().resume()
        }
        settle { controller.get().isFinishing }
        val reply = shadowOf(controller.get())
        shadowOf(caller).receiveResult(intent, reply.resultCode, reply.resultIntent)
        controller.pause().stop().destroy()
    }

    private fun openMailbox(userId: String): ActivityScenario<MainActivity> {
        // the user already allowed notifications: no rationale covers the screen
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return ActivityScenario.launch(MainActivity::class.java).also {
            rule.waitUntil(20_000) { rule.onAllNodes(hasClickAction() and hasContentDescription(userId)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** After the logout the app's next action is the login screen, and the home screen starts it. */
    private fun loginScreenFollows(scenario: ActivityScenario<MainActivity>) {
        StartKit.pumpUntil { component.appStateRepository.get().state.value == ActionRequired.NoAccount }
        var login: Intent? = null
        rule.waitUntil(20_000) { scenario.onActivity { login = shadowOf(it).nextStartedActivityForResult?.intent }; login?.component?.className == LoginActivity::class.java.name }
    }

    /** The scenario's activity, the requests started so far (Robolectric keeps them for the whole test) set aside. */
    private fun started(scenario: ActivityScenario<MainActivity>): MainActivity {
        var main: MainActivity? = null
        scenario.onActivity { main = it }
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        return main!!
    }

    /** An external wallet logs out from the account menu through WalletActivity DISCONNECT; the login screen follows. */
    @Test
    fun anExternalWalletLogsOutFromTheAccountMenuAndTheLoginScreenFollows() {
        val address = signInWithPushOn()
        val userId = component.accountRepo.get().currentAccount!!.userId
        val token = component.prefs.get().getStringOrEmpty("user_token")
        assertTrue(server.sessionOpen(token))

        openMailbox(userId).use { scenario ->
            rule.onNodeWithContentDescription(userId).performClick()
            rule.onNodeWithText("Log out").performClick()
            rule.waitUntil(10_000) { shown("Log out of your mailbox?") }
            val main = started(scenario)
            rule.onAllNodes(hasText("Log out") and hasClickAction()).onLast().performClick()
            val disconnect = next(main)
            assertEquals("DISCONNECT", disconnect.action)
            assertTrue(SignClient.getListOfActiveSessions().isNotEmpty())
            wallet(main, disconnect)
            assertTrue(SignClient.getListOfActiveSessions().isEmpty())

            // AppEvent.Logout: back to the login screen; the device's token unsubscribed, the session ended, the secure prefs cleared
            loginScreenFollows(scenario)
            assertFalse(server.sessionOpen(token))
            assertTrue(server.subscriptions(address).isEmpty())
            // the secure prefs are cleared right after the state (on another thread)
            StartKit.pumpUntil { listOf("account_entity", "user_token").all { component.prefs.get().getStringOrEmpty(it).isEmpty() } }
        }
    }

    /** The sign-in refreshes the account (last login, user, rewards); the mailbox shows its banner, and a tap asks for verification. */
    @Test
    fun theAccountIsRefreshedFromTheServerAndTheMailboxShowsItsBanner() {
        val first = StartKit.signInSetUp(component, 44)
        // a new account has no transactions: not verified
        openMailbox(first.userId).use {
            rule.waitUntil(20_000) { shown("Verify your account to start earning tokens") }
            // a tap asks the server to verify it
            rule.onNodeWithText("Verify your account to start earning tokens").performClick()
            rule.waitUntil(10_000) { server.verifyQueue().contains(first.walletAddress.lowercase()) }
        }

        // meanwhile the account got verified and earned tokens; the next sign-in reads them
        component.accountRepo.get().logout()
        StartKit.pumpUntil { component.accountRepo.get().currentAccount == null }
        server.markVerified(first.walletAddress)
        server.setRewards(first.walletAddress, 120, 20)
        val again = StartKit.signInSetUp(component, 44)
        StartKit.pumpUntil { component.accountRepo.get().currentAccount?.tokensTotal == 120 }
        assertEquals(100, component.accountRepo.get().currentAccount!!.tokensAvailable)
        assertTrue(component.accountRepo.get().currentAccount!!.verified)

        // the app's own wallet, verified but not backed up
        openMailbox(again.userId).use {
            rule.waitUntil(20_000) { shown("Back up your wallet to keep access to your mailbox") }
            assertFalse(shown("Verify your account to start earning tokens"))
        }
    }

    /** Shaking the phone on the login screen shows the version info dialog. */
    @Test
    fun aShakeOnTheLoginScreenShowsTheVersionInfo() {
        val sensors = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val (main, _, login) = loginScreen()
        settle { shows(login.get().window.decorView, "Sign in with a wallet") }
        // half a second of strong shaking, a sample every 40 ms
        for (i in 0..12) {
            val event = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 0f)).setTimestamp(i * 40_000_000L).build()
            shadowOf(sensors).sendSensorEventToListeners(event)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VersionInfoDialog && dialog.isShowing)
        // the manifest's version
        assertEquals("1.0 (build 1)", dialog.requireViewById<TextView>(R.id.version_info_text).text.toString())
        login.pause().stop().destroy()
        main.destroy()
    }

    /** The account menu's address, copy, link and theme; its settings delete the account after the wallet signs. */
    @Test
    fun theAccountMenuCopiesLinksAndTogglesThenSettingsDeleteTheAccount() {
        val address = signInWithPushOn()
        val userId = component.accountRepo.get().currentAccount!!.userId
        val token = component.prefs.get().getStringOrEmpty("user_token")

        openMailbox(userId).use { scenario ->
            // the menu shows the address, copies it, opens the privacy page and turns the theme dark
            rule.onNodeWithContentDescription(userId).performClick()
            rule.waitUntil(10_000) { shown(address) }
            rule.onNodeWithText("Copy address").performClick()
            assertEquals(address, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString().lowercase())
            while (shadowOf(app).nextStartedActivity != null) Unit
            rule.onNodeWithText("Privacy").performClick()
            val page = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://company.example/legal/privacy-policy", page.action to page.dataString)
            rule.onNode(hasClickAction() and hasAnyAncestor(isDialog()) and !hasText("", substring = true)).performClick()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

            // settings, delete account, the wallet signs, the server disables the account, logout
            rule.waitUntil(10_000) { shown("Settings") }
            rule.onNodeWithText("Settings").performClick()
            rule.waitUntil(20_000) { shown("E-mail filter") }
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Delete account"))
            rule.onNode(hasText("Delete account") and hasClickAction()).performClick()
            rule.waitUntil(10_000) { shown("Continue") }
            rule.onNodeWithText("Continue").performClick()
            rule.waitUntil(10_000) { shown("Sign and delete") }
            val main = started(scenario)
            rule.onNodeWithText("Sign and delete").performClick()
            val sign = next(main)
            assertEquals("SIGN", sign.action)
            wallet(main, sign)

            StartKit.pumpUntil { component.accountRepo.get().currentAccount == null }
            assertTrue(server.isDisabled(address))
            assertFalse(server.sessionOpen(token))
            assertEquals(emptyList<String>(), server.subscriptions(address))
            loginScreenFollows(scenario)
        }
    }
}
