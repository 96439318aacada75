/*
 * Runs each JsBridgeActivity page step through its WebView client under Robolectric and compares
 * the output with the same computation done in JVM libraries: PBKDF2 and SHA-256 from the JDK,
 * AES-GCM from javax.crypto, BIP39/BIP32 from web3j and OpenPGP parsing from Bouncy Castle. A
 * step's callback stores its value in a local, and settle then drains the main looper, so run
 * returns null when a step delivered nothing. One test calls onPageFinished directly and feeds
 * values in from another thread, to show that late results still reach the callbacks. The activity
 * is created bare, never driven through a lifecycle.
 */
package com.zalnelia.zalnelia_android.jsBridge

import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.crypto.SharesCallback
import app.crypto.webview.MpcWebViewClient
import app.entropy.EntropyWebViewClient
import app.entropy.KeyHolder
import app.calvitix.HashRequest
import app.calvitix.HashWebViewClient
import app.callback.HashFunctionCallback
import app.crypto.PrivateKeyCallback
import belrolix.KeyBridge
import belrolix.KeyWebViewClient
import entropy.webview.EntropyBridge
import entropy.webview.EntropyWebViewClient as RecoverEntropyWebViewClient
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.time.Duration
import kotlin.concurrent.thread
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.bouncycastle.util.encoders.Hex
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.MnemonicUtils

/**
 * Each step of the JS bridge, through its own WebView client, run against the cdn page stand-in:
 * every result must equal what a served library computes for the same input.
 */
@RunWith(RobolectricTestRunner::class)
class BridgePagesTest {
    private lateinit var activity: JsBridgeActivity
    private val errors = mutableListOf<String>()

    @Before
    fun setUp() {
        // Built with its constructor, not through Robolectric's controller, so it is never
        // started; only its intent and WebView are set.
        activity = JsBridgeActivity()
        activity.intent = android.content.Intent("ACTION_RECOVER_ACCOUNT")
        activity.webView = WebView(ApplicationProvider.getApplicationContext())
    }

    /**
     * Six idle passes of 600 ms move the main looper's clock 3.6 s in all, so delayed main-thread
     * tasks get to run.
     */
    private fun settle() = repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }

    /**
     * Hands the step a callback that keeps the value it receives, then settles; returns null if
     * the step never called back in that time.
     */
    private fun <T> run(step: ((T) -> Unit) -> Unit): T? {
        var result: T? = null
        step { result = it }
        settle()
        return result
    }

    @Test
    fun pbkdf2GivesTheServedKey() {
        val key = run<String> { JsBridgeActivity.loadKeyPage(activity, "correct horse", "a1b2c3", it) }
        // Same inputs the page gets: the password, the salt as the UTF-8 bytes of its text (not
        // hex-decoded), 100,000 iterations and a 256-bit output.
        val spec = PBEKeySpec("correct horse".toCharArray(), "a1b2c3".toByteArray(), 100_000, 256)
        val expected = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        assertEquals(Hex.toHexString(expected), key)
    }

    @Test
    fun aesEncryptsForTheKeyAndDecryptsBack() {
        // 64 hex digits are 32 bytes, an AES-256 key.
        val key = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"
        val encrypted = run<String> { JsBridgeActivity.loadEncryptionPage(activity, "02a1ff00", key, it) }!!
        val bytes = Hex.decode(encrypted)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The page's output is hex of a 12-byte IV, then the ciphertext with a 128-bit tag; the IV
        // is read from offset 0 and the rest is decrypted from offset 12.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Hex.decode(key), "AES"), GCMParameterSpec(128, bytes, 0, 12))
        assertEquals("02a1ff00", String(cipher.doFinal(bytes, 12, bytes.size - 12)))

        val decrypted = run<String> { JsBridgeActivity.loadAesDecryptPage(activity, encrypted, key, it) }
        assertEquals("02a1ff00", decrypted)
    }

    @Test
    fun aesDecryptWithAWrongKeyGivesNoResult() {
        val key = "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff"
        val encrypted = run<String> { JsBridgeActivity.loadEncryptionPage(activity, "secret share", key, it) }!!
        // Every '0' becomes '1', so the key keeps its 64-digit length but differs, and GCM's tag
        // check fails.
        val wrong = key.replace('0', '1')
        val decrypted = run<String> { JsBridgeActivity.loadAesDecryptPage(activity, encrypted, wrong, it) }
        // A failed decrypt delivers no value and finishes the activity.
        assertNull(decrypted)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hashIsSha256OfTheText() {
        // Includes a space and double quotes, so the hash only matches if the text reaches the
        // page unchanged.
        val text = "someone@example.com \"await\""
        val hash = run<String> { JsBridgeActivity.loadHashPage(activity, text, it) }
        val expected = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        assertEquals(Hex.toHexString(expected), hash)
    }

    @Test
    fun twoOfTheThreeSharesRecoverTheEntropy() {
        val entropy = "8d4e1a09f3c2b7a6554433221100ffee"
        // One load of the page delivers all three shares as a single list.
        val shares = run<List<String>> { done ->
            activity.webView.webViewClient = MpcWebViewClient(entropy, SharesCallback(done, activity))
            activity.webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
        }!!
        assertEquals(3, shares.size)
        // The recover request carries the SHA-256 of the entropy's hex text (its characters, not
        // the decoded bytes), as lower-case hex.
        val hash = Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(entropy.toByteArray()))
        // Two different pairs, as (client, server): (third, second) and (first, third); each must
        // recover the same entropy.
        for ((client, server) in listOf(shares[2] to shares[1], shares[0] to shares[2])) {
            val recovered = run<String> { done ->
                val bridge = EntropyBridge(BridgeMessage.RecoverUserEntropy(client, server, hash))
                // Registered before the new client and the load, because an added JavaScript
                // interface only becomes visible to pages loaded after it.
                activity.webView.addJavascriptInterface(bridge, "JsRecoverEntropyFunction")
                activity.webView.webViewClient =
                    RecoverEntropyWebViewClient(bridge, RecoveredEntropyCallback(done, activity))
                activity.webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
            }
            assertEquals(entropy, recovered)
        }
    }

    @Test
    fun privateKeyIsTheBip44KeyOfTheEntropysWords() {
        val entropy = "0f1e2d3c4b5a69788796a5b4c3d2e1f0"
        val bytes = run<String> { done ->
            val holder = KeyHolder()
            activity.webView.addJavascriptInterface(holder, "JsPrivateKeyFunction")
            activity.webView.webViewClient = EntropyWebViewClient(entropy, holder, PrivateKeyCallback(done, activity))
            activity.webView.loadUrl("https://cdn.webapp.example/mpc/index.html")
        }!!
        val seed = MnemonicUtils.generateSeed(MnemonicUtils.generateMnemonic(Hex.decode(entropy)), "")
        val h = Bip32ECKeyPair.HARDENED_BIT
        // Words from the entropy, seed with an empty passphrase, then the path m/44'/60'/0'/0/0,
        // where the first three levels are hardened by OR-ing HARDENED_BIT.
        val key = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed), intArrayOf(44 or h, 60 or h, h, 0, 0))
        val expected = org.bouncycastle.util.BigIntegers.asUnsignedByteArray(32, key.privateKey)
        // The page reports each of the 32 key bytes as an unsigned decimal followed by a comma, so
        // bytes 0x03 and 0x07 give "3,7,"; asUnsignedByteArray pads the key to 32 bytes, so
        // leading zero bytes still appear.
        assertEquals(expected.joinToString("") { "${it.toInt() and 0xff}," }, bytes)
    }

    @Test
    fun resultsAPageHandsOverLaterThanHalfASecondAreStillDelivered() {
        // each client's script has run on a page that is still working: its value comes later, from the bridge's thread
        val request = HashRequest("text")
        val holder = KeyHolder()
        val bridge = EntropyBridge(BridgeMessage.RecoverUserEntropy("client", "server", "hash"))
        val got = mutableListOf<String>()
        HashWebViewClient(request, HashFunctionCallback({ got += it }, activity)).onPageFinished(activity.webView, null)
        EntropyWebViewClient("00", holder, PrivateKeyCallback({ got += it }, activity)).onPageFinished(activity.webView, null)
        RecoverEntropyWebViewClient(bridge, RecoveredEntropyCallback({ got += it }, activity)).onPageFinished(activity.webView, null)
        // This client is only checked for not finishing the activity; its KeyBridge is never given
        // a value here.
        KeyWebViewClient("0xabc@mail.example", "0x5151", KeyBridge(),
            ComputeKeysResultHandler(ComputedKeyHandler(activity, BridgeMessage.ComputeKeysForAddress("", "")), activity)).onPageFinished(activity.webView, null)
        settle()
        // No client has delivered yet, so the activity must not be finishing as it does after a
        // failed step.
        assertFalse(activity.isFinishing)
        // Values go in from a second thread, as a page's script would; join makes sure all three
        // calls happened before the looper is drained.
        thread { request.callHashFunction("ab12"); holder.callSetPrivateKey("3,7,"); bridge.callSetEntropy("8d4e") }.join()
        settle()
        assertEquals(listOf("ab12", "3,7,", "8d4e"), got)
    }

    @Test
    fun computedKeysAreAnOpenPgpPairForTheAddress() {
        val bridge = KeyBridge()
        activity.webView.addJavascriptInterface(bridge, "JsComputeKeyFunction")
        activity.webView.webViewClient = KeyWebViewClient("0xabc@mail.example", "0x5151",
            bridge, ComputeKeysResultHandler(ComputedKeyHandler(activity, BridgeMessage.ComputeKeysForAddress("", "")), activity))
        activity.webView.loadUrl("https://cdn.webapp.example/thor-protocol/index.html")
        // The page loads and hands its result to the bridge object at once; the handler's delivery, which needs a started activity, stays queued.
        while (bridge.computedKey == null) shadowOf(Looper.getMainLooper()).runOneTask()
        // computedKey holds JSON with ASCII-armored publicKey and privateKey strings.
        val json = bridge.computedKey!!
        val pair = JSONObject(json)
        // getDecoderStream removes the ASCII armor before each key ring is parsed.
        val public = PGPPublicKeyRing(PGPUtil.getDecoderStream(ByteArrayInputStream(pair.getString("publicKey").toByteArray())), BcKeyFingerprintCalculator())
        val secret = PGPSecretKeyRing(PGPUtil.getDecoderStream(ByteArrayInputStream(pair.getString("privateKey").toByteArray())), BcKeyFingerprintCalculator())
        // The user id is the address in angle brackets, with no name part.
        assertEquals("<0xabc@mail.example>", public.publicKey.userIDs.next())
        // At least one key in the public ring must be able to encrypt.
        assertTrue(public.publicKeys.asSequence().any { it.isEncryptionKey })
        // The same primary key id in both rings shows that they are one pair.
        assertEquals(public.publicKey.keyID, secret.secretKey.keyID)
    }
}
