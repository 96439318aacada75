/*
 * Checks that the wallet screen asks for a password before signing, refuses a wrong one and signs
 * with the right one. One repository first stores a wallet under the password secret. A second
 * repository on the same secure preferences then acts as a new activity that holds no password, so
 * a Sign action opens the dialog. The returned signature is split into r, s and v, and the
 * signer's address recovered from it must equal the created wallet's address.
 */
package com.zalnelia.zalnelia_android.wallet

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account3.AccountTestKit
import app.analytics.AnalyticsTracker
import app.crypto2.KeyDerivation
import app.mail2.ThemeHost
import app.util3.TextCodecKt
import app.wallet.holder.WalletHolder
import app.wallet.sheet.WalletScreen
import app.wallet2.WalletActionResult
import app.walletconnect.DappDelegate
import app.walletconnect.WalletConnectDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.walletconnect.android.CoreClient
import com.walletconnect.web3.modal.client.Web3Modal
import crypto.Encryptor
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import wallet.data.PasswordVault
import wallet.data.WalletRepositoryImpl

/** The password dialog of WalletActivity's screen: the app's wallet signs only with its password. */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {
    /** ComponentActivity is not in the app's manifest: register it for the compose rule's scenario. */
    @get:Rule(order = 0)
    val registerActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val component = ComponentName(context, ComponentActivity::class.java)
            // Registers the activity in the shadow package manager, where addActivityIfNotPresent
            // leaves any existing entry alone, and then gives it a MAIN/LAUNCHER intent filter.
            shadowOf(context.packageManager).addActivityIfNotPresent(component)
            shadowOf(context.packageManager).addIntentFilterForActivity(
                component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSigns() {
        // Both repositories below share this kit's secure preferences and Gson, and that sharing
        // is the only way the stored wallet carries over.
        val kit = AccountTestKit()
        // A random key pair on each run, which works because the only check on it is the recovered
        // address.
        val wallet = Credentials.create(Keys.createEcKeyPair())
        val encryptor = Encryptor(KeyDerivation(SecureRandom(), TextCodecKt()))
        // connect is given the private key as 0x-prefixed hex and the password secret, which the
        // dialog accepts later.
        WalletRepositoryImpl(kit.securePrefs, kit.gson, encryptor, PasswordVault(Dispatchers.Default))
            .connect(Numeric.toHexStringWithPrefix(wallet.ecKeyPair.privateKey), "00ff", "secret")
        // a new activity after the password was forgotten
        val repository = WalletRepositoryImpl(kit.securePrefs, kit.gson, encryptor, PasswordVault(Dispatchers.Default))
        // Unconfined dispatchers start the tracker's and WalletConnect's work at once in the
        // calling thread.
        val tracker = AnalyticsTracker(FirebaseAnalytics(), Dispatchers.Unconfined)
        val dataSource = WalletConnectDataSource(CoreClient, Web3Modal, DappDelegate(Dispatchers.Unconfined), tracker, Dispatchers.Unconfined)
        // The holder gets the same repository as the view model, so both act on one wallet.
        val vm = WalletViewModel(kit.accountRepository(), repository, dataSource, WalletHolder(0).apply { walletRepository = repository }, tracker)
        rule.setContent { ThemeHost.ThemedContent(darkTheme = false) { WalletScreen(onCancelled = {}, viewModel = vm) } }

        // A Sign action for the message NONCE: 1 with null as its second argument. With no
        // password held, it opens the dialog.
        vm.onResumeAction(WalletAction.Sign("NONCE: 1", null))
        rule.onNodeWithText("Enter your password to continue").assertIsDisplayed()
        rule.onNode(hasSetTextAction()).performTextInput("wrong")
        rule.onNodeWithText("Submit").performClick()
        rule.onNodeWithText("Passwords must match").assertIsDisplayed()
        // After the wrong password the mismatch message is shown and the action still has no
        // result.
        assertNull(vm.state.value.walletActionResult)

        // Replacement instead of input, so the field holds secret alone and not wrongsecret.
        rule.onNode(hasSetTextAction()).performTextReplacement("secret")
        rule.onNodeWithText("Submit").performClick()
        // Signing finishes off the test thread, so this waits up to 10 s for a result.
        rule.waitUntil(10_000) { vm.state.value.walletActionResult != null }

        // The cast throws if the result is not a SuccessResult. The hex decodes to 65 bytes: r in
        // bytes 0 to 31, s in 32 to 63 and v in byte 64, the same order that sign in the kit
        // writes.
        val signature = Numeric.hexStringToByteArray((vm.state.value.walletActionResult as WalletActionResult.SuccessResult).result)
        // SignatureData takes v first, then r and s.
        val data = Sign.SignatureData(signature[64], signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        // Recovering the key from the prefixed message and the signature, then adding the 0x
        // prefix to its address, must give the created wallet's address.
        assertEquals(wallet.address, Numeric.prependHexPrefix(Keys.getAddress(Sign.signedPrefixedMessageToKey("NONCE: 1".toByteArray(), data))))
    }
}
