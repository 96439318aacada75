/*
 * Checks solribex activation end to end. The view model asks for a signature, the kit's wallet
 * signs, a WebView page computes a key pair through the bridge, and the view model stores the pair
 * and sends the public key to the server. A second test feeds in keys that the server refuses and
 * checks that the keys error is queued and that nothing is stored on either side. The key
 * repository sits on the kit's secure preferences and is shared by the use case and the
 * assertions.
 */
package com.zalnelia.zalnelia_android.solribex

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.pgp.keys.KeyRepository
import app.query.MailboxUtils
import app.solribex.ui.SolriBexUseCase
import belrolix.KeyBridge
import belrolix.KeyWebViewClient
import com.zalnelia.zalnelia_android.jsBridge.BridgeMessage
import com.zalnelia.zalnelia_android.jsBridge.ComputeKeysResultHandler
import com.zalnelia.zalnelia_android.jsBridge.ComputedKeyHandler
import com.zalnelia.zalnelia_android.jsBridge.JsBridgeActivity
import com.zalnelia.zalnelia_android.onboarding.OnboardingTestKit
import com.zalnelia.zalnelia_android.onboarding.OnboardingTestKit.Companion.awaitUntil
import com.zalnelia.zalnelia_android.solribex.activate.ActivateEvent
import com.zalnelia.zalnelia_android.solribex.activate.ProtocolActivateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The activation view model with the wallet's signature and the bridge page's key pair, against the servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class KeyActivationTest {
    private val t = OnboardingTestKit()
    /**
     * Lazy, so it is built on first use, after the kit exists. The use case and the checks use
     * this same instance.
     */
    private val keys by lazy { KeyRepository(t.kit.securePrefs, t.mailbox, t.kit.gson, Dispatchers.IO) }

    @After
    fun close() = t.close()

    /**
     * A new view model on each call, over a settings repository that is also new.
     */
    private fun viewModel() = ProtocolActivateViewModel(MailboxUtils(5), SolriBexUseCase(keys, t.settingsRepository()), t.analytics)

    /** ACTION_COMPUTE_KEYS as the bridge runs it: the thor-protocol page computes the pair for the address and signature. */
    private fun computeKeys(address: String, signature: String): String {
        // The activity is constructed directly, not launched, so only its intent and webView are
        // set and none of its lifecycle runs.
        val activity = JsBridgeActivity().apply {
            intent = Intent("ACTION_COMPUTE_KEYS")
            webView = WebView(ApplicationProvider.getApplicationContext())
        }
        val bridge = KeyBridge()
        // Added before loadUrl, so the interface already exists when the page's script runs.
        activity.webView.addJavascriptInterface(bridge, "JsComputeKeyFunction")
        activity.webView.webViewClient = KeyWebViewClient(address, signature, bridge,
            ComputeKeysResultHandler(ComputedKeyHandler(activity, BridgeMessage.ComputeKeysForAddress(address, signature)), activity))
        activity.webView.loadUrl("https://cdn.webapp.example/thor-protocol/index.html")
        // the page hands the pair to the bridge object at once; the handler it then reaches needs a created activity, so its failure here is dropped
        while (bridge.computedKey == null) shadowOf(Looper.getMainLooper()).runOneTask()
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        // The pair comes back as JSON text with publicKey and privateKey fields, which the first
        // test parses.
        return bridge.computedKey!!
    }

    @Test
    fun activationStoresTheKeyPairAndTheServerHoldsThePublicKey() {
        val account = t.signIn(seed = 43)
        // Encryption is turned off first, so the final check shows that activation turned it on.
        runBlocking { t.settingsRepository().updatePrivacy(emailEncryption = false) }
        val viewModel = viewModel()

        viewModel.initiateActivatingSolriBex()
        // Starting activation only asks for a signature. Exactly one SignThorMessageEvent must be
        // queued, since single() throws otherwise, and loading stays on until keys arrive.
        val sign = viewModel.uiState.value.events.single() as ActivateEvent.SignThorMessageEvent
        assertTrue(viewModel.uiState.value.isLoading)

        // The page gets the account's primary e-mail and the wallet's personal_sign of the message
        // the view model asked for.
        val pair = computeKeys(account.primaryEmail, t.sign(sign.messageToSign))
        viewModel.onKeysComputed(pair)
        // Runs the looper while saving and uploading finish on other dispatchers.
        awaitUntil { viewModel.uiState.value.solriBexActivated }

        val json = JSONObject(pair)
        assertEquals(json.getString("publicKey"), t.server.publicKey(t.address))
        // The server and the secure preferences hold the same public key, and the repository holds
        // the private key as its only entry.
        assertEquals(json.getString("publicKey"), t.kit.securePrefs.getStringOrEmpty("GENERATED_PUBLIC_KEY"))
        assertEquals(listOf(json.getString("privateKey")), keys.getPrivateKeys())
        assertFalse(viewModel.uiState.value.isLoading)
        // activation turns encryption of incoming mail on
        assertEquals(true, runBlocking { t.mailbox.getUserSettings(account.userId) }.isEmailEncryptionEnabled())
    }

    @Test
    fun aKeyTheServerRefusesQueuesTheKeysError() {
        t.signIn(seed = 44)
        val viewModel = viewModel()

        // Malformed keys go straight to the view model, with no signature step before them.
        viewModel.onKeysComputed("""{"publicKey":"not a key","privateKey":"not a key either"}""")
        awaitUntil { viewModel.uiState.value.events.isNotEmpty() }

        // KeysError is the only event queued, activation is not marked, loading is off, and
        // neither the server nor the repository holds a key.
        assertEquals(listOf<ActivateEvent>(ActivateEvent.KeysError), viewModel.uiState.value.events)
        assertFalse(viewModel.uiState.value.solriBexActivated)
        assertFalse(viewModel.uiState.value.isLoading)
        assertNull(t.server.publicKey(t.address))
        assertTrue(keys.getPrivateKeys().isEmpty())
    }
}
