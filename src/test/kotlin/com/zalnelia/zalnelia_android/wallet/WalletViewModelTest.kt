/*
 * Builds WalletViewModel over real repositories and one shared WalletConnect data source, then
 * drives it as its activity does: resume passes an action and waits for its job, and pause runs
 * onActivityPaused. The app's own wallet signs and gives its entropy in a single resume, because
 * the vault already holds the password stored in setUp. Connecting and signing through an external
 * wallet take resume, pause, resume, and the answer is read on the second resume. Signatures are
 * checked by recovering the signer's address from the message.
 */
package com.zalnelia.zalnelia_android.wallet

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account3.AccountTestKit
import app.analytics.AnalyticsTracker
import app.crypto2.KeyDerivation
import app.util3.TextCodecKt
import app.wallet.holder.WalletHolder
import app.wallet2.WalletActionResult
import app.wallet2.WalletEntity
import app.walletconnect.DappDelegate
import app.walletconnect.WalletConnectDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.walletconnect.android.CoreClient
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Web3Modal
import com.walletconnect.web3.modal.client.g_2
import com.walletconnect.web3.modal.client.h_2
import crypto.Encryptor
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import wallet.data.PasswordVault
import wallet.data.WalletRepositoryImpl

/**
 * WalletViewModel built by hand as ViewModelFactory builds it, driven as WalletActivity drives it:
 * onResume hands it the intent's action, onPause closes the socket (the user is in the wallet app).
 */
@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {
    private val kit = AccountTestKit()
    private val encryptor = Encryptor(KeyDerivation(SecureRandom(), TextCodecKt()))
    private val appWallet = Credentials.create(Keys.createEcKeyPair())
    /**
     * Sixteen random bytes as 32 hex digits with no 0x prefix. setUp stores them with the app's
     * wallet, and the entropy test expects this exact string back.
     */
    private val entropy = Numeric.toHexStringNoPrefix(ByteArray(16).also { SecureRandom().nextBytes(it) })
    private val externalWallet = Credentials.create(Keys.createEcKeyPair())
    /**
     * Unconfined with a SupervisorJob, so the delegate's collectors start at once on the calling
     * thread and a failure in one does not cancel the other. tearDown cancels both.
     */
    private val wiring = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private lateinit var dataSource: WalletConnectDataSource

    @Before
    fun setUp() {
        // The external wallet's private key goes into a system property, and the connect and sign
        // tests expect that key's address and signatures from the WalletConnect side.
        System.setProperty("standin.wallet.key", Numeric.toHexStringWithPrefix(externalWallet.ecKeyPair.privateKey))
        Web3Modal.b = listOf(Va.a_2.a.values.first())
        val delegate = DappDelegate(Dispatchers.Unconfined)
        Qa.c_2.f.onEach(g_2(delegate, null) as suspend (Any?) -> Unit).launchIn(wiring)
        Qa.c_2.d.onEach(h_2(delegate, null) as suspend (Any?) -> Unit).launchIn(wiring)
        // One data source serves the whole test, so every view model from viewModel() shares it. A
        // session connected by one view model is the one the next view model signs with.
        dataSource = WalletConnectDataSource(CoreClient, Web3Modal, delegate, tracker(), Dispatchers.Unconfined)
        // the app's own wallet, created with the password "secret" (as the MPC sign-up stores it)
        repository(PasswordVault(Dispatchers.Default)).connect(Numeric.toHexStringWithPrefix(appWallet.ecKeyPair.privateKey), entropy, "secret")
    }

    @After
    fun tearDown() {
        // Disconnects only when a session is active, so each test starts with no WalletConnect
        // session.
        if (SignClient.getListOfActiveSessions().isNotEmpty()) Web3Modal.disconnect({}, {})
        wiring.cancel()
        System.clearProperty("standin.wallet.key")
        System.clearProperty("standin.wallet.reject")
    }

    private fun tracker() = AnalyticsTracker(FirebaseAnalytics(), Dispatchers.Unconfined)

    private fun repository(vault: PasswordVault) = WalletRepositoryImpl(kit.securePrefs, kit.gson, encryptor, vault)

    /** A new WalletActivity's view model; [vault] empty means the password was not typed lately. */
    private fun viewModel(vault: PasswordVault = PasswordVault(Dispatchers.Default)): WalletViewModel {
        val repository = repository(vault)
        // Each view model gets a new repository over the given vault, and the holder is pointed at
        // that same repository.
        return WalletViewModel(kit.accountRepository(), repository, dataSource, WalletHolder(0).apply { walletRepository = repository }, tracker())
    }

    /**
     * Polls done and idles the main looper on each pass so posted work runs. It sleeps 5 ms
     * between passes so work on other threads can progress, and fails with "timed out" after 15
     * seconds.
     */
    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun WalletViewModel.resume(action: WalletAction) {
        onResumeAction(action)
        // Returns once actionJob is null or no longer active, so resume also returns for an action
        // that starts no job.
        pumpUntil { actionJob?.isActive != true }
    }

    private fun WalletViewModel.pause() {
        val job = viewModelScope.launch(dispatcher) { onActivityPaused() }
        pumpUntil { job.isCompleted }
    }

    private fun WalletViewModel.result() = state.value.walletActionResult

    private fun assertSignedBy(address: String, message: String, signature: String?) {
        val bytes = Numeric.hexStringToByteArray(signature)
        // The signature is 65 bytes: r in bytes 0–31, s in 32–63 and v at 64. The key is recovered
        // from the message with the Ethereum signed-message prefix, and its address is compared
        // with a 0x prefix added.
        val data = Sign.SignatureData(bytes[64], bytes.copyOfRange(0, 32), bytes.copyOfRange(32, 64))
        assertEquals(address, Numeric.prependHexPrefix(Keys.getAddress(Sign.signedPrefixedMessageToKey(message.toByteArray(), data))))
    }

    @Test
    fun signWithTheAppsWalletRecoversToItsAddress() {
        val vm = viewModel(PasswordVault(Dispatchers.Default).apply { passwordFlow.value = "secret" })
        vm.resume(WalletAction.Sign("Sign in to the mailbox", null))

        val result = vm.result() as WalletActionResult.SuccessResult
        assertSignedBy(appWallet.address, "Sign in to the mailbox", result.result)
    }

    @Test
    fun entropyGivesTheWalletsEntropy() {
        val vm = viewModel(PasswordVault(Dispatchers.Default).apply { passwordFlow.value = "secret" })
        vm.resume(WalletAction.Entropy)

        assertEquals(WalletActionResult.SuccessResult(entropy), vm.result())
    }

    /** CONNECT: the request goes out, the user answers in the wallet app, the answer is read on return. */
    private fun connect(): WalletActionResult? {
        val vm = viewModel()
        vm.resume(WalletAction.ConnectWallet)
        vm.pause()
        vm.resume(WalletAction.ConnectWallet)
        return vm.result()
    }

    @Test
    fun connectThenSignThroughWalletConnectGivesTheWalletsSignature() {
        val wallet: WalletEntity = (connect() as WalletActionResult.ConnectedResult).wallet
        // Credentials gives a lowercase address, so the connected account is lowercased before the
        // comparison.
        assertEquals(externalWallet.address, wallet.account.lowercase())

        val vm = viewModel()
        val sign = WalletAction.Sign("Sign in to the mailbox", wallet)
        vm.resume(sign)
        assertEquals(true, vm.state.value.isSheetOpen)
        vm.pause()
        vm.resume(sign)

        assertSignedBy(externalWallet.address, "Sign in to the mailbox", (vm.result() as WalletActionResult.SuccessResult).result)
    }

    @Test
    fun aRejectedConnectionIsRejected() {
        System.setProperty("standin.wallet.reject", "true")
        assertEquals(WalletActionResult.RejectedResult, connect())
    }
}
