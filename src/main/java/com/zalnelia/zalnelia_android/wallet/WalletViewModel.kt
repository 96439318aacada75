/*
 * Runs wallet actions (connect, sign, entropy, disconnect) through either the WalletConnect socket
 * or the wallet repository, and publishes each outcome in one StateFlow of WalletState.
 * onResumeAction is the entry point. It stores the action, refuses to start while the previous job
 * is still active, runs the matching suspend function in viewModelScope and then marks actionState
 * RESUMING. The actionState and hasSentRequest flags split each socket round trip across two
 * calls: the first sends the request and a later call reads the reply. A password prompt loops
 * back through setPassword and submitPassword, which rerun the stored action.
 */
package com.zalnelia.zalnelia_android.wallet

import app.account3.AccountRepository
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet2.ByteHexFormatter
import app.wallet2.WalletActionResult
import app.wallet2.WalletActionResult.ConnectedResult
import app.wallet2.WalletActionResult.SessionDeletedResult
import app.wallet2.WalletActionResult.SuccessResult
import app.wallet2.WalletEntity
import app.wallet.holder.WalletHolder as SecureStore
import timber.log.Timber
import app.walletconnect.AccountType
import walletconnect.ActionState.RESUMING
import walletconnect.ActionState.WAITING
import app.walletconnect.HandleConnectCoroutine
import app.walletconnect.connectSocket
import app.walletconnect.pauseCoroutine
import walletconnect.PasswordMatchResult
import app.walletconnect.WalletConnectDataSource
import wallet.data.PasswordSigningResult
import wallet.data.WalletRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class WalletViewModel(
    private val accountRepository: AccountRepository,
    private val walletRepository: WalletRepository,
    internal val walletSocket: WalletConnectDataSource,
    private val secureStore: SecureStore,
    internal val analytics: AnalyticsTracker,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Job of the action currently running. onResumeAction checks isActive so that a second
     * instruction is dropped rather than run alongside the first.
     */
    internal var actionJob: Job? = null

    /**
     * Every write goes through update or updateAndGet with copy. This lets the socket collector in
     * init and the action coroutines change different fields without overwriting each other's
     * changes.
     */
    internal val mutableState = MutableStateFlow(WalletState())
    /**
     * Passing the CoroutineExceptionHandler companion key makes this element act as the context's
     * exception handler. Exceptions that no try catches, such as the throw in generateEntropy, end
     * up as ErrorResult.
     */
    private val exceptionHandler = WalletExceptionHandler(CoroutineExceptionHandler)

    val state = mutableState.asStateFlow()

    /**
     * Mirrors the socket's connection flag into the state for as long as viewModelScope lives.
     */
    init {
        walletSocket.connectionState
            .onEach { connectionState ->
                mutableState.update { it.copy(isSocketConnected = connectionState) }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun connect() {
        try {
            connectSocket(walletSocket)

            // WAITING means nothing has been sent yet. RESUMING means the user has come back and
            // the reply is read.
            when (mutableState.value.actionState) {
                WAITING -> {
                    mutableState.update { it.copy(hasSentRequest = true) }
                    walletSocket.initEngine()
                    // The handshake continues in its own coroutine outside actionJob. Because of
                    // this, actionJob finishes at once and onResumeAction sets RESUMING without
                    // waiting for the handshake.
                    viewModelScope.launch(exceptionHandler) { HandleConnectCoroutine(this@WalletViewModel) }
                }

                RESUMING -> {
                    val result = walletSocket.getConnectResponse()

                    // The wallet is stored only on ConnectedResult. Every result, failures
                    // included, is still published at the next step.
                    if (result is ConnectedResult) {
                        analytics.track(AnalyticsEvent.WalletConnectSuccess)
                        mutableState.update { it.copy(wallet = result.wallet) }
                    }

                    mutableState.update { it.copy(walletActionResult = result) }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "There was a problem processing the ConnectAction")
            // Unlike disconnect, connect failures are reported to the state as
            // ErrorResult.
            mutableState.update { it.copy(walletActionResult = WalletActionResult.ErrorResult) }
        }
    }

    /**
     * The wallet is published before the socket call, so the state names the wallet being
     * disconnected even if the request fails. A failure is only logged and leaves
     * walletActionResult as it was.
     */
    private suspend fun disconnectWallet(wallet: WalletEntity?) {
        try {
            val wallet = wallet ?: walletRepository.currentWallet() as WalletEntity
            mutableState.update { it.copy(wallet = wallet) }

            connectSocket(walletSocket)
            val result = walletSocket.sendDisconnectRequest(wallet)
            mutableState.update { it.copy(walletActionResult = result) }
        } catch (e: Exception) {
            Timber.e(e, "There was a problem processing the DisconnectWalletAction")
        }
    }

    /**
     * Requests the entropy from the repository; only available for ZalneLia wallets.
     */
    private suspend fun generateEntropy() {
        // This throw is outside any try. The exception handler turns it into ErrorResult, and the
        // RESUMING update in onResumeAction is skipped.
        if (walletRepository.currentWallet().walletProvider != AccountType.ZALNELIA) {
            throw IllegalArgumentException("Entropy only available for ZalneLia")
        }

        when (val matchResult = walletRepository.getEntropy()) {
            is PasswordSigningResult.Success -> mutableState.update {
                it.copy(
                    walletActionResult = WalletActionResult.SuccessResult(matchResult.signature),
                    passwordMatchResult = PasswordMatchResult.MATCH
                )
            }

            // Only raises the password prompt. submitPassword unlocks the wallet and replays the
            // stored action, which calls this again.
            PasswordSigningResult.NoPasswordAvailable -> mutableState.update { it.copy(passwordRequired = true) }

            // A wrong password leaves walletActionResult untouched and reports only the mismatch.
            PasswordSigningResult.WrongPassword -> mutableState.update { it.copy(passwordMatchResult = PasswordMatchResult.NO_MATCH) }
        }
    }

    /**
     * Signs the message of the given action.
     *
     * For wallets other than ZalneLia the message is sent to the connected wallet as a hex string
     * (0x + hexadecimal) together with the lowercase wallet address.
     * ZalneLia wallets sign the message through the repository.
     */
    private suspend fun signMessage(action: WalletAction.Sign) {
        val wallet = action.wallet ?: walletRepository.currentWallet()
        // updateAndGet returns the state it wrote, so the hasSentRequest check below reads the
        // same snapshot.
        val state = mutableState.updateAndGet { it.copy(wallet = wallet) }
        var message = action.messageToSign

        if (wallet.walletProvider != AccountType.ZALNELIA) {
            val walletAddress = wallet.account.lowercase()
            // toByteArray encodes as UTF-8, so a non-ASCII character adds more than one byte to
            // the formatted string.
            val messageHash = message.toByteArray().joinToString("", "0x", transform = ByteHexFormatter)

            // Builds a two-element array text: the 0x-prefixed message first, then the lowercase
            // address.
            message = """["$messageHash", "$walletAddress"]"""

            try {
                connectSocket(walletSocket)

                // Once the request has been sent, only its response is collected
                if (!state.hasSentRequest) {
                    // A failed cast or an unexpected ConnectedResult lands in the catch below.
                    // That catch logs and reports ErrorResult.
                    val result = walletSocket.sendSignRequest(wallet as WalletEntity, message)
                    when (result) {
                        is ConnectedResult -> throw IllegalStateException("Unexpected `Connected` result")
                        is SuccessResult -> {
                            // hasSentRequest is set here, so the next onResumeAction for this Sign
                            // reads the reply instead of sending again. Clearing
                            // walletActionResult stops an earlier outcome from showing while the
                            // sheet opens at result.result.
                            mutableState.update {
                                it.copy(
                                    walletAction = action,
                                    walletActionResult = null,
                                    isSheetOpen = true,
                                    hasSentRequest = true,
                                    uri = result.result,
                                )
                            }
                        }

                        else -> mutableState.update { it.copy(walletActionResult = result) }
                    }

                    // The logout runs after SessionDeletedResult has already been published by the
                    // else branch above.
                    if (result == SessionDeletedResult) {
                        accountRepository.logout()
                    }

                } else {
                    // This is the second pass, after the user has answered in the wallet app. A
                    // deleted session logs the user out before the result is published.
                    val result = walletSocket.getSignResponse(wallet as WalletEntity)

                    if (result is SessionDeletedResult) {
                        accountRepository.logout()
                    }

                    mutableState.update { it.copy(walletActionResult = result) }
                }
            } catch (e: Exception) {
                Timber.e(e, "There was a problem processing the SignAction")
                mutableState.update { it.copy(walletActionResult = WalletActionResult.ErrorResult) }
            }
        } else {
            // This branch has no try. Exceptions from the repository reach the exception handler
            // and skip the RESUMING update.
            when (val matchResult = walletRepository.signMessage(message)) {
                is PasswordSigningResult.Success -> mutableState.update {
                    it.copy(
                        walletAction = action,
                        walletActionResult = WalletActionResult.SuccessResult(matchResult.signature),
                        passwordMatchResult = PasswordMatchResult.MATCH,
                    )
                }

                PasswordSigningResult.NoPasswordAvailable -> mutableState.update { it.copy(passwordRequired = true) }

                PasswordSigningResult.WrongPassword -> mutableState.update { it.copy(passwordMatchResult = PasswordMatchResult.NO_MATCH) }
            }
        }
    }

    fun onResumeAction(walletAction: WalletAction) {
        // The simple class name is used only in the log line.
        val key = walletAction.javaClass.simpleName
        Timber.w("[onResumeAction] walletAction: $key - actionState: ${mutableState.value.actionState}")
        // The action is stored even when the guard below rejects it. A later submitPassword
        // therefore replays the most recent request.
        mutableState.update { it.copy(walletAction = walletAction) }

        if (actionJob?.isActive == true) {
            Timber.w("[onResumeAction] Protected against instruction while still executing the previous action instruction")
            return
        }

        actionJob = viewModelScope.launch(exceptionHandler) {
            when (walletAction) {
                is WalletAction.Idle -> Timber.v("awaiting action")
                is WalletAction.ConnectWallet -> connect()
                is WalletAction.Sign -> signMessage(walletAction)
                WalletAction.Entropy -> generateEntropy()
                is WalletAction.DisconnectWallet -> disconnectWallet(walletAction.wallet)
            }

            // This is reached only when the branch returns normally. connect and the socket sign
            // path catch their own errors; generateEntropy and the ZalneLia sign branch can throw
            // past it. Idle also moves the state to RESUMING.
            mutableState.update { it.copy(actionState = RESUMING) }
        }
    }

    /** The activity went to the background (the user is in the wallet app): the socket closes. */
    suspend fun onActivityPaused() = pauseCoroutine(this)

    /** The password dialog's text. */
    fun setPassword(password: String) {
        mutableState.update { it.copy(password = password) }
    }

    /** Unlocks the wallet with the typed password and runs the action that asked for it again. */
    fun submitPassword() {
        // The replay goes through onResumeAction. If the previous job is still active, the replay
        // is dropped by its guard.
        walletRepository.unlock(mutableState.value.password)
        onResumeAction(mutableState.value.walletAction)
    }

    /** The user closed the sheet: the wallet's answer is read if a request went out, else the action is cancelled. */
    fun closeSheet() {
        // The fully qualified name calls the top-level closeSheet function and not this method,
        // which has the same name and would otherwise call itself.
        viewModelScope.launch(exceptionHandler) { app.walletconnect.closeSheet(this@WalletViewModel) }
    }

    /**
     * Inner class so that it can write ErrorResult into mutableState. Every launch in this class
     * that passes exceptionHandler shares this one instance.
     */
    private inner class WalletExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
            mutableState.update { it.copy(walletActionResult = WalletActionResult.ErrorResult) }
        }
    }
}
