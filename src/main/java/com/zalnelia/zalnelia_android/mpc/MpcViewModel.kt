/*
 * Drives wallet setup and sign-in, keeping all progress in one MnemonicFormState flow and
 * reporting outcomes by appending MpcEvent entries to its events list. startCreateWallet marks a
 * create action, and the bridge reply then feeds launchWalletSetup. When creating, that signs up
 * or resets the account; it then fetches a sign-in message, stores its nonce as shareIndex and
 * queues SignMessage. The wallet's signature returns through onWalletSignedMessage to
 * setSignature, which reads that shareIndex. Uncaught failures in launchWalletSetup are logged and
 * become a Failure event.
 */
package com.zalnelia.zalnelia_android.mpc

import logging.Logger2
import android.content.Intent
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.walletconnect.AccountResetUseCase as WalletService
import app.crypto.JsBridgeCreateWalletResult
import app.crypto.JsBridgeRecoverWalletResult
import app.login.support.MpcResetAccountUseCase
import app.login.support.SignInDependencies
import com.zalnelia.zalnelia_android.mpc.SignMessage
import app.state.AppEventManager
import app.authclient.AuthClient as SigningService
import state.MnemonicFormState
import mpc.MpcAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import wallet.data.WalletRepository

internal class MpcViewModel(
    private val walletRepository: MpcResetAccountUseCase,
    private val walletService: WalletService,
    internal val signingService: SigningService,
    private val mpcRepository: SignInDependencies,
    internal val eventManager: AppEventManager
) : ViewModel() {

    internal val uiState = MutableStateFlow(MnemonicFormState())
    val stateFlow = uiState.asStateFlow()

    /**
     * Declared inner so it can reach uiState. Any exception thrown out of launchWalletSetup's
     * coroutine becomes a logged error plus a queued Failure, and every other field stays as it
     * was.
     */
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.e(exception)
            uiState.update {
                it.copy(events = it.events.plus(MpcEvent.Failure))
            }
        }
    }

    private val exceptionHandler = CoroutineErrorHandler()


    fun launchWalletSetup(
        walletData: JsBridgeCreateWalletResult? = null,
        entropy: JsBridgeRecoverWalletResult? = null
    ) {
        viewModelScope.launch(exceptionHandler) {
            var signMessage: SignMessage
            // Both arguments are stored even when null, so a call that passes only entropy clears
            // any earlier walletData; currentState is this new snapshot.
            val currentState = uiState.updateAndGet { currentState ->
                currentState.copy(
                    walletData = walletData,
                    entropy = entropy,
                )
            }

            // mpcAccountData must already be in the state before this runs; otherwise the throw
            // ends in the handler's Failure event.
            val mpcAccountData = currentState.mpcAccountData
                ?: throw IllegalStateException("mpcAccountData is not set")

            // Only a create action touches the account; any other action goes straight to fetching
            // the sign-in message.
            if (currentState.mpcAction == MpcAction.CREATE_WALLET) {
                val walletData =
                    walletData ?: throw IllegalStateException("walletData is null")
                // New users are signed up. An existing user is reset only when isSetupRequired is
                // true, which startCreateWallet sets, and is otherwise left alone.
                if (mpcAccountData.isNewUser) {
                    walletService.signUpToZalneLiaJob(mpcAccountData, walletData)
                } else if (currentState.isSetupRequired) {
                    walletRepository.resetAccountJob(mpcAccountData, walletData)
                }
            }

            // The cast throws unless walletRepo is a WalletRepository, and that also ends as
            // Failure.
            val signMessageRequest =
                (mpcRepository.walletRepo as WalletRepository).createLoginRequest()

            signMessage = mpcRepository.getSignInMessageJob(signMessageRequest)
            // The nonce is kept as shareIndex so that setSignature can pass it to the signing
            // service later.
            uiState.update {
                it.copy(
                    isLoading = false,
                    error = null,
                    shareIndex = signMessage.nonce,
                    events = it.events.plus(MpcEvent.SignMessage(signMessage.message))
                )
            }
        }
    }

    /** The bridge made (or recovered) the wallet: its reply carries the create or recover result. */
    fun onJsBridgeWalletCreated(reply: Intent? = null) = launchWalletSetup(
        walletData = reply?.let { IntentCompat.getParcelableExtra(it, "RETURN_DATA_CREATE_ACCOUNT", JsBridgeCreateWalletResult::class.java) },
        entropy = reply?.let { IntentCompat.getParcelableExtra(it, "RETURN_DATA_RECOVER_ACCOUNT", JsBridgeRecoverWalletResult::class.java) },
    )

    /** The wallet signed the sign-in message: sign in with that signature. */
    fun onWalletSignedMessage(signature: String) = setSignature(signature)

    fun onForgotPassword() {
        uiState.update {
            it.copy(
                events = it.events.plus(MpcEvent.ForgotPassword)
            )
        }
    }


    /**
     * Returns the updated state so the caller can act on it at once; setting isSetupRequired makes
     * a later setup reset an existing account.
     */
    fun startCreateWallet(): MnemonicFormState {
        return uiState.updateAndGet { currentState ->
            currentState.copy(
                isSetupRequired = true,
                mpcAction = MpcAction.CREATE_WALLET
            )
        }
    }

}
