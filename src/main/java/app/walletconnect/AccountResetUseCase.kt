package app.walletconnect

import api.MailboxApi
import app.account2.MpcAccountData
import app.auth.AuthRepositoryApi
import app.crypto.JsBridgeCreateWalletResult
import app.request.CreateRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Signs a new social-login user up with their MPC wallet (POST mpc/web2): the hashes of their
 * e-mail and provider id, the wallet's encrypted shares and salts, and the provider's platform.
 */
class AccountResetUseCase(
    private val authRepository: AuthRepositoryApi,
    private val srvApiService: MailboxApi,
    private val dispatcher: CoroutineDispatcher,
) {
    /** Throws when nobody is signed in or the server refuses. */
    suspend fun signUpToZalneLiaJob(account: MpcAccountData, wallet: JsBridgeCreateWalletResult) = withContext(dispatcher) {
        val user = requireNotNull(authRepository.getUser()) { "No signed-in user" }
        val response = srvApiService.createWeb2Wallet(
            CreateRequest(
                emailHash = account.emailHash,
                platformHash = account.platformUserIdHash,
                encryptedShareEmail = wallet.shareEmailEncrypted,
                encryptedSharePlatform = wallet.sharePlatformEncrypted,
                entropyHash = wallet.entropyHash,
                passwordShare = wallet.passwordShare,
                platform = user.provider.platform,
                emailSalt = wallet.shareEmailSalt,
                platformSalt = wallet.sharePlatformSalt,
                passwordSalt = wallet.passwordSalt,
            )
        )
        if (response.success != true) throw Exception("Sign-up failed: ${response.error}")
    }
}
