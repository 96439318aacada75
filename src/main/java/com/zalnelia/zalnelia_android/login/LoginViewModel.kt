/*
 * Holds the login screen's state in one MutableStateFlow and exposes it read-only as state. Each
 * sign-in outcome (wallet action results, signature sign-in, Google failures and cancellations,
 * uncaught coroutine errors) adds a LoginEvent to the state's events list, and most outcomes also
 * clear isLoading. signIn expects a nonce to be in the state already. The exception handler turns
 * an uncaught error into a Failure event and, if a wallet connection is held, a request to
 * disconnect it.
 */
package com.zalnelia.zalnelia_android.login

import api.ForbiddenException
import api.MailboxApi
import app.affiliate.AffiliateTrackingManager
import app.auth.AuthRepositoryApi
import app.login.support.LoginUiState
import app.login.support.SignInDependencies
import app.wallet2.WalletActionResult
import auth.AuthRequest
import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import logging.Logger
import app.authclient.AuthClient as SignInUseCase
import store.getBooleanOrFalse
import wallet.data.WalletRepository

class LoginViewModel(
    internal val authRepository: AuthRepositoryApi,
    internal val walletRepository: WalletRepository,
    private val signInService: SignInUseCase,
    internal val affiliateTrackingManager: AffiliateTrackingManager,
    internal val apiService: MailboxApi,
    internal val config: SignInDependencies,
    internal val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * All changes go through update or updateAndGet, so each one is an atomic copy of the current
     * state and concurrent events are not lost.
     */
    internal val mutableState = MutableStateFlow(LoginUiState())
    val state: StateFlow<LoginUiState> = mutableState.asStateFlow()

    internal val exceptionHandler: CoroutineExceptionHandler = LoginExceptionHandler(this)

    /**
     * A missing preference reads as false, so the fingerprint referral check is required until the
     * flag has been stored as true.
     */
    init {
        mutableState.update {
            it.copy(
                isDigitalFingerprintReferralCheckingRequired = !affiliateTrackingManager.storage.preferences.getBooleanOrFalse(
                    "HAS_CHECKED_DIGITAL_FINGERPRINT",
                ),
            )
        }
    }

    fun applyAuthResult(walletActionResult: WalletActionResult) {
        // A CancelResult gives no event; ConnectedResult and SuccessResult throw
        // IllegalStateException, because they are not expected on this path.
        val event = when (walletActionResult) {
            is WalletActionResult.ErrorResult -> LoginEvent.Failure
            is WalletActionResult.RejectedResult -> LoginEvent.WalletConnectRejection
            is WalletActionResult.SessionDeletedResult -> LoginEvent.WalletConnectSessionDeleted
            is WalletActionResult.TimeoutResult -> LoginEvent.WalletConnectTimeout
            is WalletActionResult.CancelResult -> null
            is WalletActionResult.ConnectedResult, is WalletActionResult.SuccessResult -> error("Unexpected state: $walletActionResult")
        }

        event?.let {
            mutableState.update { state ->
                state.copy(events = state.events + event)
            }
        }
    }

    suspend fun signIn(signature: String) {
        try {
            // If the nonce is absent, requireNotNull throws IllegalArgumentException, which the
            // catch below turns into a Failure event.
            val nonce = requireNotNull(mutableState.value.nonce)
            val account = signInService(nonce, signature)

            // On success isLoading is left as it is; only the failure branch clears it.
            mutableState.update {
                it.copy(
                    signature = signature,
                    account = account,
                )
            }
        } catch (e: Exception) {
            Logger.e(e, "There was a problem performing sign in")
            // ForbiddenException becomes AccountDisabled; any other exception becomes Failure.
            val event = when (e) {
                is ForbiddenException -> LoginEvent.AccountDisabled
                else -> LoginEvent.Failure
            }
            mutableState.update { it.copy(isLoading = false, events = it.events + event) }
        }
    }

    /**
     * Despite its name, this clears isLoading, queues a ResetMpc event, and also handles a
     * cancelled Google sign-in.
     */
    fun setLoading() {
        mutableState.update {
            it.copy(isLoading = false, events = it.events + LoginEvent.ResetMpc)
        }
    }

    /** Google sign-in's account, signed in with Firebase; its e-mail and id get hashed next. */
    suspend fun authenticate(user: AuthRequest) = handleMpcAuthenticatedUserContinuation(user, this)

    /** The sign-in result's names for [onLoginFailed] and for a cancelled sign-in ([setLoading]). */
    fun onGoogleSignInFailed() = onLoginFailed()
    fun onGoogleSignInCancelled() = setLoading()

    fun onLoginFailed() {
        Logger.v("Login attempt failed")
        mutableState.update {
            it.copy(isLoading = false, events = it.events + LoginEvent.Failure)
        }
    }

    /**
     * Logs the error and records a Failure event; if the state held a wallet connection, it then
     * clears that connection and queues a disconnect event for it.
     */
    private class LoginExceptionHandler(val viewModel: LoginViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(exception)

            // updateAndGet returns the new state, so the wallet is read from the same atomic
            // change that added Failure.
            val walletToDisconnect = viewModel.mutableState.updateAndGet {
                it.copy(
                    isLoading = false,
                    events = it.events + LoginEvent.Failure,
                )
            }.walletConnectionEntity

            // A second update is used here, so the events list gets Failure first and
            // LoginFailedDisconnectWallet after it.
            if (walletToDisconnect != null) {
                viewModel.mutableState.update {
                    it.copy(
                        walletConnectionEntity = null,
                        events = it.events + LoginEvent.LoginFailedDisconnectWallet(walletToDisconnect),
                    )
                }
            }
        }
    }
}
