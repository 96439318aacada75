/*
 * Runs the MPC screen end to end under Robolectric, covering its Compose password screens and its
 * view-based mnemonic and dialog screens. A Google account is signed in directly through
 * authRepository, its exist answer fills the MpcAccountData the screen opens with, and each
 * activity the screen starts is answered in turn. The first test makes a wallet, derives its
 * twelve words from the stored entropy, clears the stored preferences and brings the same address
 * back under a second account and graph. The other tests check that a wrong mnemonic word, a
 * password that breaks the rules or does not match, or a wrong password on the recover path stop
 * the flow.
 */
package com.zalnelia.zalnelia_android.mpc

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import api.model.ExistRequest
import app.account2.MpcAccountData
import app.wallet2.WalletActionResult
import app.wallet2.walletAddress
import auth.AuthProvider
import auth.AuthRequest
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.login.SignInGraph
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.bouncycastle.util.encoders.Hex
import org.junit.After
import org.junit.Before
import bip39.Bip39Wordlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.web3j.crypto.MnemonicUtils
import standin.server.StandInServer
import testing.hilt.TestHiltApp
import wallet.data.PasswordSigningResult

/**
 * On the MPC screen: a new wallet (password set and confirmed, the bridge's shares,
 * POST mpc/web2, the wallet's signature, sign-in), then the same wallet brought in on another
 * device from its twelve words and a password; and the screens' errors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHiltApp::class, qualifiers = "w400dp-h1000dp")
class MpcFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInServer.start()
    private val password = "Secret#2024"

    @Before
    fun setUp() {
        // the BIP39 word list is read from the app's resources
        Bip39Wordlist.context = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() = server.stop()

    private fun hex(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The Google account signed in (as the login screen leaves it), and its POST mpc/web2/exist answer. */
    private fun socialAccount(graph: SignInGraph, email: String): MpcAccountData = runBlocking {
        // Completes sign-in with the id token and account id SignInHubActivity derives from the
        // e-mail; runBlocking is needed because the repository and the API calls suspend.
        val user = graph.authRepository.completeAuth(
            AuthRequest(AuthProvider.Google, SignInHubActivity.idToken(email), SignInHubActivity.accountId(email), email, null)
        )
        val emailHash = hex(email)
        // The platform hash covers "google:" plus the user id the sign-in returned, the same form
        // GoogleSignInTest checks on the login screen's intent.
        val platformHash = hex("google:" + user.userId)
        val exist = graph.mailbox.checkWeb2Exists(ExistRequest(emailHash, platformHash, user.token, "google"))
        MpcAccountData(exist.success, emailHash, platformHash, exist.share, exist.entropyHash, exist.passwordShare,
            exist.type, exist.emailSalt, exist.platformSalt, exist.passwordSalt)
    }

    /**
     * Keeps the last controller, so a test can pause, stop and destroy one screen before opening
     * another.
     */
    private var opened: org.robolectric.android.controller.ActivityController<MpcActivity>? = null

    private fun open(account: MpcAccountData, hasWallet: Boolean): MpcActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MpcActivity::class.java)
            .putExtra("DATA_MPC_USER", account).putExtra("DATA_HAS_WALLET", hasWallet)
        return Robolectric.buildActivity(MpcActivity::class.java, intent).setup().also { opened = it }.get()
    }

    /**
     * Each returned intent is taken off Robolectric's queue, so successive calls yield successive
     * started activities.
     */
    private fun next(activity: Activity): Intent {
        var started: Intent? = null
        SignInGraph.settle { shadowOf(activity).nextStartedActivityForResult?.intent?.also { started = it } != null }
        return started!!
    }

    /**
     * True when at least one node has the text; unlike onNodeWithText it throws neither on none
     * nor on several.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * assertIsEnabled throws if the node is missing, duplicated or disabled; runCatching turns
     * that into false so settle can poll it.
     */
    private fun enabled(text: String) = runCatching { compose.onNodeWithText(text).assertIsEnabled() }.isSuccess

    private fun setPassword(typed: String = password) {
        SignInGraph.settle { shows("Your password must contain:") }
        compose.onNode(hasSetTextAction()).performTextInput(typed)
        compose.onNodeWithText("I understand that my password cannot be recovered if I lose it.").performClick()
        // The click waits until the button reports enabled, after the text is typed and the
        // acknowledgement ticked.
        SignInGraph.settle { enabled("Accept and continue") }
        compose.onNodeWithText("Accept and continue").performClick()
        SignInGraph.settle { shows("Repeat password") }
    }

    private fun confirmPassword(typed: String = password) {
        compose.onNode(hasSetTextAction()).performTextInput(typed)
        SignInGraph.settle { enabled("Accept and continue") }
        compose.onNodeWithText("Accept and continue").performClick()
        // settle { true } runs a single 50 ms looper turn, so the click's effects are processed
        // before the caller continues.
        SignInGraph.settle { true }
    }

    /** The bridge makes the wallet; WalletActivity (the app's own wallet) signs the sign-in message. */
    private fun bridgeAndSign(mpc: MpcActivity, graph: SignInGraph, mnemonic: String?) {
        val bridge = next(mpc)
        assertEquals("ACTION_CREATE_ACCOUNT", bridge.action)
        // A new wallet sends no words (null); on the recover path the twelve typed words are
        // passed to the bridge.
        assertEquals(mnemonic, bridge.getStringExtra("DATA_MNEMONIC_WORDS"))
        SignInGraph.answer(mpc, bridge, JsBridgeActivity::class.java)
        val sign = next(mpc)
        assertEquals("SIGN", sign.action)
        // The graph's own wallet repository signs the message the screen asked for, and the reply
        // is fed back as the SIGN result; anything but Success fails the cast.
        val signature = runBlocking { graph.walletRepository.signMessage(sign.getStringExtra("DATA_MESSAGE_TO_SIGN")!!) }
        val reply = Intent("SIGN").putExtra("DATA_ACTION_RESULT", WalletActionResult.SuccessResult((signature as PasswordSigningResult.Success).signature))
        shadowOf(mpc).receiveResult(sign, Activity.RESULT_OK, reply)
        // Done once an account is signed in and a dialog is showing.
        SignInGraph.settle { graph.accountRepository.currentAccount != null && ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** [email]'s Google account makes its wallet on the MPC screen (password set and confirmed) and signs in. */
    private fun newWallet(graph: SignInGraph, email: String): MpcActivity =
        open(socialAccount(graph, email), hasWallet = false).also { setPassword(); confirmPassword(); bridgeAndSign(it, graph, mnemonic = null) }

    @Test
    fun aNewWalletSignsInAndItsTwelveWordsBringItBackOnAnotherDevice() {
        val alice = SignInGraph(server).apply { install() }
        val mpc = newWallet(alice, "alice@example.org")
        // The address the wallet repository holds must be the one that signed in.
        val address = alice.walletRepository.createLoginRequest().walletAddress
        assertEquals(address, alice.accountRepository.currentAccount!!.walletAddress)
        // the congratulations dialog's button leaves the MPC screen
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.congrats_button).performClick()
        SignInGraph.settle { mpc.isFinishing }
        // The first screen is destroyed before the second device opens the screen.
        opened!!.pause().stop().destroy()
        // getEntropy's Success carries the entropy hex in its signature field; its BIP39 words are
        // what the second device types.
        val entropy = runBlocking { alice.walletRepository.getEntropy() } as PasswordSigningResult.Success
        val words = MnemonicUtils.generateMnemonic(Hex.decode(entropy.signature))

        // another device: nothing stored; another Google account that brings the wallet by its words
        alice.kit.securePrefs.prefs.edit().clear().commit()
        val bob = SignInGraph(server).apply { install() }
        val second = open(socialAccount(bob, "bob@example.org"), hasWallet = true)
        SignInGraph.settle { second.findViewById<View?>(R.id.word1) != null }
        // Words are placed by index into word1 to word12.
        words.split(" ").forEachIndexed { i, word -> second.requireViewById<EditText>(wordId(i)).setText(word) }
        SignInGraph.settle { second.requireViewById<View>(R.id.mnemonic_button).isEnabled }
        second.requireViewById<View>(R.id.mnemonic_button).performClick()
        SignInGraph.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.mnemonic_congrats_ok).performClick()
        setPassword()
        confirmPassword()
        bridgeAndSign(second, bob, mnemonic = words)
        // The same address under bob's account shows that the twelve words, not the Google
        // account, decide the wallet.
        assertEquals(address, bob.walletRepository.createLoginRequest().walletAddress)
        assertEquals(address, bob.accountRepository.currentAccount!!.walletAddress)
    }

    /**
     * Maps index 0 to 11 onto the twelve word fields; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun wordId(index: Int) = intArrayOf(
        R.id.word1, R.id.word2, R.id.word3, R.id.word4, R.id.word5, R.id.word6,
        R.id.word7, R.id.word8, R.id.word9, R.id.word10, R.id.word11, R.id.word12,
    )[index]

    @Test
    fun aWrongWordIsShownAndKeepsTheButtonOff() {
        val graph = SignInGraph(server).apply { install() }
        val mpc = open(socialAccount(graph, "carol@example.org"), hasWallet = true)
        SignInGraph.settle { mpc.findViewById<View?>(R.id.word1) != null }
        // The sixteen bytes 0 to 15 give a valid twelve-word phrase; the fifth word (index 4) is
        // then replaced with a string that is not in the word list.
        val words = MnemonicUtils.generateMnemonic(ByteArray(16) { it.toByte() }).split(" ").toMutableList()
        words[4] = "zzzz"
        words.forEachIndexed { i, word -> mpc.requireViewById<EditText>(wordId(i)).setText(word) }
        // The validation text turning visible signals that the check has run.
        SignInGraph.settle { mpc.requireViewById<View>(R.id.mnemonic_validation_text).visibility == View.VISIBLE }
        assertFalse(mpc.requireViewById<View>(R.id.mnemonic_button).isEnabled)
    }

    @Test
    fun aPasswordThatBreaksTheRulesOrDoesNotMatchGoesNoFurther() {
        // a new account: the keyboard's Done does not get past the password's rules
        val graph = SignInGraph(server).apply { install() }
        val mpc = open(socialAccount(graph, "dave@example.org"), hasWallet = false)
        SignInGraph.settle { shows("Your password must contain:") }
        compose.onNodeWithText("I understand that my password cannot be recovered if I lose it.").performClick()
        val field = compose.onNode(hasSetTextAction())
        // Letters and one digit only; Done must not move on from the rules screen with it.
        field.performTextInput("bluefish7")
        field.performImeAction()
        // One looper turn, so any navigation Done triggered would already have happened.
        SignInGraph.settle { true }
        assertFalse(shows("Repeat password"))
        field.performTextClearance()
        field.performTextInput(password)
        field.performImeAction()
        SignInGraph.settle { shows("Repeat password") }
        // the confirmation must match the password set
        confirmPassword(typed = "Other#2024")
        compose.onNodeWithText("The passwords do not match.").assertExists()
        // Nothing was started for a result, so the bridge never ran.
        assertNull(shadowOf(mpc).nextStartedActivityForResult)
    }

    @Test
    fun aWrongPasswordOnTheNewDevicePathIsShownAsIncorrect() {
        // the account's wallet, made with its password
        val graph = SignInGraph(server).apply { install() }
        // Erin's wallet is made and signed in on the first screen, which is then destroyed.
        newWallet(graph, "erin@example.org")
        opened!!.pause().stop().destroy()
        // the new device's path: another password, twice, does not decrypt the account's share
        val mpc = open(socialAccount(graph, "erin@example.org"), hasWallet = false)
        setPassword("Wrong#2024")
        confirmPassword("Wrong#2024")
        val bridge = next(mpc)
        assertEquals("ACTION_RECOVER_ACCOUNT", bridge.action)
        SignInGraph.answer(mpc, bridge, JsBridgeActivity::class.java)
        // A wrong password on this path is reported with the same mismatch text as a failed
        // confirmation.
        SignInGraph.settle { shows("The passwords do not match.") }
    }
}
