/*
 * Drives WalletConnectDataSource through a connect and a personal-message signature against a
 * wallet whose key the test creates and passes on through a system property. setUp wires the
 * modal's two flows to a DappDelegate on an unconfined scope, then builds the data source on that
 * same delegate. Each wallet interaction is acted out by closing and reopening the socket in
 * answerInTheWallet, after which the data source's get…Response methods read the answer. tearDown
 * disconnects any active session, cancels the wiring scope and clears both properties, so no
 * session or rejection flag carries into the next test.
 */
package app.walletconnect

import app.analytics.AnalyticsTracker
import app.wallet2.WalletActionResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.walletconnect.android.CoreClient
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Web3Modal
import com.walletconnect.web3.modal.client.g_2
import com.walletconnect.web3.modal.client.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

@RunWith(RobolectricTestRunner::class)
class WalletConnectDataSourceTest {
    /**
     * A fresh secp256k1 key pair per test instance; its address is what the connected account and
     * the recovered signer must both equal.
     */
    private val wallet = Credentials.create(Keys.createEcKeyPair())
    /**
     * SupervisorJob keeps one failing collector from cancelling the other; both collectors are
     * cancelled together in tearDown.
     */
    private val wiring = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private lateinit var dataSource: WalletConnectDataSource

    @Before
    fun setUp() {
        // The private key goes out as 0x-prefixed hex, and the assertions only pass if whatever
        // answers as the wallet signs with this key.
        System.setProperty("standin.wallet.key", Numeric.toHexStringWithPrefix(wallet.ecKeyPair.privateKey))
        Web3Modal.b = listOf(Va.a_2.a.values.first())
        // the modal's flows reach the app's delegate as AppComponent wires them
        val delegate = DappDelegate(Dispatchers.Unconfined)
        Qa.c_2.f.onEach(g_2(delegate, null) as suspend (Any?) -> Unit).launchIn(wiring)
        Qa.c_2.d.onEach(h_2(delegate, null) as suspend (Any?) -> Unit).launchIn(wiring)
        // Every dispatcher is Unconfined, so the data source's and the analytics' coroutines start
        // in the calling thread instead of a pool.
        dataSource = WalletConnectDataSource(CoreClient, Web3Modal, delegate, AnalyticsTracker(FirebaseAnalytics(), Dispatchers.Unconfined), Dispatchers.Unconfined)
    }

    @After
    fun tearDown() = runBlocking<Unit> {
        // Only disconnects when a session is still active, since a test that failed before
        // connecting leaves none.
        if (SignClient.getListOfActiveSessions().isNotEmpty()) dataSource.disconnect()
        wiring.cancel()
        System.clearProperty("standin.wallet.key")
        System.clearProperty("standin.wallet.reject")
    }

    /** The user switches to the wallet app (the socket closes), answers there and comes back. */
    private suspend fun answerInTheWallet() {
        dataSource.disconnectSocket()
        connectSocket(dataSource)
    }

    /**
     * Opens the socket, starts the engine, then lets the wallet answer; the cast fails with
     * ClassCastException if anything but ConnectedResult comes back.
     */
    private suspend fun connect(): WalletActionResult.ConnectedResult {
        connectSocket(dataSource)
        dataSource.initEngine()
        answerInTheWallet()
        return dataSource.getConnectResponse() as WalletActionResult.ConnectedResult
    }

    @Test
    fun connectThenPersonalSignGivesTheWalletsSignature() = runBlocking<Unit> {
        val connected = connect().wallet
        // The account is lower-cased before comparing because wallet.address is lower case and the
        // wallet may report a mixed-case form.
        assertEquals(wallet.address, connected.account.lowercase())

        val message = "Sign in to the mailbox"
        // Hex of the message bytes with a 0x prefix, two digits per byte; for example "Sign" gives
        // 0x5369676e.
        val hex = message.toByteArray().joinToString("", "0x") { "%02x".format(it) }
        // The params are a JSON array: the message hex first, then the signing address.
        val sent = dataSource.sendSignRequest(connected, """["$hex", "${connected.account.lowercase()}"]""")
        assertTrue(sent is WalletActionResult.SuccessResult)
        answerInTheWallet()

        val signed = dataSource.getSignResponse(connected) as WalletActionResult.SuccessResult
        // The result is 65 bytes: r is bytes 0 to 31, s is bytes 32 to 63 and v is byte 64.
        val bytes = Numeric.hexStringToByteArray(signed.result)
        val signature = Sign.SignatureData(bytes[64], bytes.copyOfRange(0, 32), bytes.copyOfRange(32, 64))
        // Recovers the public key from the Ethereum-prefixed message and the signature;
        // Keys.getAddress returns it without 0x, so the prefix is added before comparing.
        val signer = Keys.getAddress(Sign.signedPrefixedMessageToKey(message.toByteArray(), signature))
        assertEquals(wallet.address, Numeric.prependHexPrefix(signer))
    }

    @Test
    fun aRejectedSignRequestIsReportedAsRejected() = runBlocking<Unit> {
        val connected = connect().wallet
        // Set only after connecting, so the connect still succeeds and only the sign request is
        // refused.
        System.setProperty("standin.wallet.reject", "true")

        dataSource.sendSignRequest(connected, """["0x6869", "${connected.account}"]""")
        answerInTheWallet()

        // The refusal shows up in getSignResponse; the result of sendSignRequest is not checked in
        // this test.
        assertEquals(WalletActionResult.RejectedResult, dataSource.getSignResponse(connected))
    }
}
