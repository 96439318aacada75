package start

import android.Manifest
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.google.firebase.messaging.FirebaseMessaging
import com.zalnelia.zalnelia_android.ZalneLiaApp
import com.zalnelia.zalnelia_android.home.MainActivity
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.utils.Numeric

/**
 * From the app's start: a signed-in account opens MainActivity; the avatar's
 * menu leads to the settings hub, whose pages change the server's state; the rationale MainActivity
 * shows for push, and the one the hub's push switch shows, lead to the permission and the device's
 * subscription.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SettingsFromStartTest : StandInStart() {
    // v2: the pages' coroutines resume on the main thread, as on a device (v1's resume on the HTTP client's thread)
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ZalneLiaApp>()
    private val component = app.injector.b() as AppComponent

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Waits for the server's state, letting the app's main thread run between the looks. */
    private fun server(done: () -> Boolean) = rule.waitUntil(20_000) { rule.waitForIdle(); done() }

    private fun <T> user(address: String, read: (standin.server.User) -> T) = synchronized(server.lock) { read(server.users.getValue(address)) }

    /** The app's windows (activities and dialogs): WindowManagerGlobal's views. */
    private fun windows(): List<View> = ReflectionHelpers.getField<List<View>>(
        ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews").toList()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun open(page: String) {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(page))
        rule.onNodeWithText(page).performClick()
    }

    private fun back(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(20_000) { shown("Settings") }
    }

    // one app start for all six jobs: a second start in the same sandbox races the session's token
    @Test
    fun theRationaleThenTheHubsPagesChangeTheServersStateAndTheRecoveryPhraseShowsTheWalletsWords() {
        val seed = 51L
        val key = BigInteger.valueOf(seed).shl(100).add(BigInteger.valueOf(seed)) // StartKit's key for the seed
        val address = "0x" + Keys.getAddress(ECKeyPair.create(key))
        server.registerNames(address, ens = listOf("alice.eth"), unstoppable = listOf("alice.crypto"), freeName = "alice.free")
        val account = StartKit.signInSetUp(component, seed)
        // the account's wallet is the app's own, stored as the MPC sign-up stores it; the password was typed long ago
        component.walletRepository.get().connect(Numeric.toHexStringWithPrefix(key), "7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f7f", "secret")
        component.passwordVault.get().passwordFlow.value = null

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var main: MainActivity
            scenario.onActivity { main = it }
            // the rationale; allowing asks for the permission, and the grant subscribes the device
            rule.waitUntil(20_000) { shown("Turn on notifications to hear about new mail as soon as it arrives.") }
            rule.onNodeWithText("OK").performClick()
            val request = shadowOf(main).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            server { server.subscriptions(address).isNotEmpty() }
            assertEquals(listOf(FirebaseMessaging.currentToken), server.subscriptions(address))
            assertFalse(shown("Turn on notifications to hear about new mail as soon as it arrives."))

            rule.onNodeWithContentDescription(account.userId).performClick()
            rule.onNodeWithText("Settings").performClick()
            rule.waitUntil(20_000) { shown("Settings") && shown("E-mail filter") }

            // the hub's push switch, turned back on while the system's notifications are off: its rationale's OK asks again
            val push = isToggleable() and hasParent(hasText("Push notifications"))
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Push notifications"))
            rule.onNode(push).performClick()
            server { server.subscriptions(address).isEmpty() && rule.onAllNodes(push and isOff()).fetchSemanticsNodes().size == 1 }
            shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            rule.onNode(push).performClick()
            rule.waitUntil(20_000) { shown("Turn on notifications to hear about new mail as soon as it arrives.") }
            // the system ends a request when it hands back its result; the test handed back the first one itself
            ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false)
            rule.onNodeWithText("OK").performClick()
            val again = shadowOf(main).lastRequestedPermission
            assertNotSame(request, again)
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
            main.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            server { server.subscriptions(address).isNotEmpty() && rule.onAllNodes(push and isOn()).fetchSemanticsNodes().size == 1 }

            // web2 and web3 filters, saved to paywall/configuration-paywall
            open("E-mail filter")
            rule.waitUntil(20_000) { shown("Who can write to you from classic e-mail") }
            rule.onNodeWithContentDescription("Who can write to you from classic e-mail").performClick()
            rule.onNodeWithText("Members only").performClick()
            rule.waitUntil(20_000) { !shown("Adults") }
            rule.onNodeWithContentDescription("Who can write to you from wallets").performClick()
            rule.waitUntil(20_000) { shown("Exclude NFT holders") }
            rule.onNodeWithText("NFT holders only").performClick()
            rule.waitUntil(20_000) { !shown("Include NFT holders") }
            rule.onNodeWithText("Save").performClick()
            rule.waitUntil(20_000) { user(address) { it.web3Config } != null && shown("Settings") }
            assertEquals("MEMBER" to "ONLY", user(address) { it.web2Config to it.web3Config })

            // reward preferences, POST save-reward-data
            open("Reward preferences")
            rule.waitUntil(20_000) { shown("Select a gender") }
            rule.onNodeWithContentDescription("Select a gender").performClick()
            rule.onNodeWithText("Female").performClick()
            rule.waitUntil(20_000) { !shown("Male") }
            rule.onNode(hasScrollAction()).performScrollToNode(hasText("Reward rate"))
            rule.onNodeWithContentDescription("Select a rate").performClick()
            rule.onNodeWithText("5").performClick()
            rule.waitUntil(20_000) { !shown("4") }
            rule.onNodeWithText("Save").performClick()
            rule.waitUntil(20_000) { user(address) { it.rewardData.size() } > 0 && shown("Settings") }
            assertEquals("female" to "5", user(address) { it.rewardData.get("gender")?.asString to it.rewardData.get("rewards")?.asString })

            // the secondary e-mail is sent for confirmation
            open("Secondary e-mail")
            rule.onNode(hasSetTextAction()).performTextInput("me@example.org")
            rule.onNodeWithText("Confirm").performClick()
            rule.waitUntil(20_000) { shown("Check your inbox to confirm your secondary e-mail.") }
            assertEquals(listOf("me@example.org" to "Confirm your secondary email"), server.externalMail())
            assertEquals("me@example.org" to false, user(address) { it.secondaryEmail to it.secondaryConfirmed })
            back(scenario)

            // the alias tabs; an ENS name set as default (PUT alias), then disabled (PUT /disableAlias)
            open("ENS names")
            rule.waitUntil(20_000) { shown("alice.eth") && rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 1 }
            rule.onNode(isToggleable()).performClick()
            rule.waitUntil(20_000) { rule.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().size == 1 }
            assertEquals("alice.eth", user(address) { it.selectedAlias })
            rule.onNode(hasText("Domains") and hasClickAction()).performClick()
            rule.waitUntil(20_000) { shown("alice.crypto") }
            rule.onNode(hasText("Aliases") and hasClickAction()).performClick()
            rule.waitUntil(20_000) { shown("alice.free") }
            rule.onNode(hasText("ENS") and hasClickAction()).performClick()
            rule.waitUntil(20_000) { shown("alice.eth") && rule.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 1 }
            rule.onNode(isToggleable()).performClick()
            server { user(address) { it.selectedAlias } == null }
            back(scenario)

            // WalletActivity gives the entropy once its password is typed; the page shows its BIP39 words
            open("Recovery phrase")
            rule.onNodeWithText("Reveal").performClick()
            val intent = next(main)
            assertEquals("ENTROPY", intent.action)
            // the compose rule never finds WalletActivity idle: its windows are read directly while the test's clock moves
            rule.mainClock.autoAdvance = false
            val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
            fun walletUntil(done: () -> Boolean) {
                val end = System.currentTimeMillis() + 20_000
                while (!done()) { check(System.currentTimeMillis() < end) { "timed out" }; rule.mainClock.advanceTimeBy(50); settle(50) { true } }
            }
            walletUntil { windows().any { shows(it, "Enter your password to continue") } }
            windows().flatMap { nodes(it) }.first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("secret"))
            walletUntil { windows().firstNotNullOfOrNull { find(it, "Submit") }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true }
            walletUntil { wallet.get().isFinishing }
            shadowOf(main).receiveResult(intent, shadowOf(wallet.get()).resultCode, shadowOf(wallet.get()).resultIntent)
            wallet.pause().stop().destroy()
            rule.mainClock.autoAdvance = true
            val words = "legal winner thank year wave sausage worth useful legal winner thank yellow" // BIP39's words of 7f...7f
            rule.waitUntil(20_000) { shown(words) }
            rule.onNodeWithText("Copy to clipboard").performClick()
            assertEquals(words, app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString())
        }
    }
}
