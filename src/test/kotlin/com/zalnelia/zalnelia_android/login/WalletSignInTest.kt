package com.zalnelia.zalnelia_android.login

import androidx.lifecycle.viewModelScope
import app.login.support.handleSigningResult
import app.wallet2.WalletActionResult
import app.wallet2.WalletEntity
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import standin.server.StandInServer
import testing.hilt.TestHiltApp
import wallet.data.WalletProvider

/**
 * Wallet sign-in through the login screen's view model, as WalletActivity's CONNECT and SIGN replies reach
 * it: the server's nonce, the wallet's signature of the sign-in message, the account; then the
 * error paths (a disabled account, a server that does not answer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHiltApp::class)
class WalletSignInTest {
    private val server = StandInServer.start()
    private val key: ECKeyPair = Keys.createEcKeyPair()
    private val address = "0x" + Keys.getAddress(key)
    private val wallet = WalletEntity(WalletProvider.METAMASK, "topic", "eip155:1:$address", "eip155", "1", address)

    @After
    fun tearDown() = server.stop()

    private fun sign(message: String) = Sign.signPrefixedMessage(message.toByteArray(), key).let {
        Numeric.toHexString(it.r) + Numeric.toHexStringNoPrefix(it.s) + Numeric.toHexStringNoPrefix(it.v)
    }

    /** CONNECT's reply, then SIGN's reply with the wallet's signature of the message it was asked to sign. */
    private fun LoginViewModel.signInWithWallet(beforeSigning: () -> Unit = {}) {
        val viewModel = this
        viewModelScope.launch(exceptionHandler) {
            handleWalletConnectionResultContinuation(WalletActionResult.ConnectedResult(wallet), viewModel)
        }
        SignInGraph.settle { state.value.events.lastOrNull() is LoginEvent.SignNewWallet }
        val message = (state.value.events.last() as LoginEvent.SignNewWallet).messageToSign
        beforeSigning()
        viewModelScope.launch { handleSigningResult(WalletActionResult.SuccessResult(sign(message))) }
        // a sign-in leaves loading on (the screen closes); a failure turns it off with its event
        SignInGraph.settle { state.value.account != null || !state.value.isLoading }
    }

    @Test
    fun aConnectedWalletSignsInWithTheServersNonce() {
        val viewModel = SignInGraph(server).loginViewModel()
        viewModel.signInWithWallet()
        assertEquals(address, viewModel.state.value.account?.walletAddress)
        assertEquals(1, viewModel.state.value.nonce)
    }

    @Test
    fun aDisabledAccountAndAnUnreachableServerAreReported() {
        SignInGraph(server).loginViewModel().signInWithWallet()
        synchronized(server.lock) { server.users.getValue(address).disabled = true }

        val disabled = SignInGraph(server).loginViewModel()
        disabled.signInWithWallet()
        assertEquals(LoginEvent.AccountDisabled, disabled.state.value.events.last())
        assertNull(disabled.state.value.account)

        val unreachable = SignInGraph(server).loginViewModel()
        unreachable.signInWithWallet(beforeSigning = { server.stop() })
        assertEquals(LoginEvent.Failure, unreachable.state.value.events.last())
        assertNull(unreachable.state.value.account)
        assertFalse(unreachable.state.value.isLoading)
    }
}
