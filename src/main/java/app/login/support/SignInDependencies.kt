package app.login.support

import api.MailboxApi
import api.model.NonceRequest
import app.wallet2.LoginRequest
import app.wallet2.walletAddress
import com.zalnelia.zalnelia_android.mpc.SignMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * What the sign-in screens need to build the message a wallet signs: the wallet repository (the
 * connected wallet), the mail server (POST nonce) and the dispatcher the requests run on.
 */
class SignInDependencies(
    val walletRepo: Any,
    val srvApiService: MailboxApi,
    val dispatcher: CoroutineDispatcher,
) {
    /** Asks the server for this wallet's sign-in nonce and builds the message to sign with it. */
    suspend fun getSignInMessageJob(request: LoginRequest): SignMessage = GetSignInMessageJob(request, this)

    companion object {
        /** The text the wallet signs; the server rebuilds it from the nonce to check the signature. */
        const val SIGN_IN_MESSAGE = "Sign in to your encrypted mailbox.\n\nThis request does not trigger a blockchain transaction or cost any gas fees.\n\nNonce: %d"
    }
}

/** POST nonce for the wallet's address, then the sign-in message for that nonce. */
@Suppress("FunctionName")
suspend fun GetSignInMessageJob(wallet: LoginRequest, dependencies: SignInDependencies): SignMessage =
    withContext(dependencies.dispatcher) {
        val response = dependencies.srvApiService.requestNonce(NonceRequest(wallet.walletAddress))
        val nonce = requireNotNull(response.nonce) { "No sign-in nonce for ${wallet.walletAddress}" }
        SignMessage(SignInDependencies.SIGN_IN_MESSAGE.format(nonce), nonce)
    }
