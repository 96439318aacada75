package app.login.support

import api.MailboxApi
import app.account2.MpcAccountData
import app.auth.AuthRepositoryApi
import app.crypto.JsBridgeCreateWalletResult
import app.request.ExistingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Gives an existing social-login account a new MPC wallet (POST mpc/web2/existing): the new
 * encrypted shares and salts, under the signed-in user's provider token.
 */
class MpcResetAccountUseCase(
    private val authRepository: AuthRepositoryApi,
    private val srvApiService: MailboxApi,
    private val dispatcher: CoroutineDispatcher,
) {
    /** Throws when nobody is signed in or the server refuses. */
    suspend fun resetAccountJob(account: MpcAccountData, wallet: JsBridgeCreateWalletResult) = withContext(dispatcher) {
        val user = requireNotNull(authRepository.getUser()) { "No signed-in user" }
        val response = srvApiService.registerExistingWeb2(
            ExistingRequest(
                emailHash = account.emailHash,
                platformHash = account.platformUserIdHash,
                encryptedShareEmail = wallet.shareEmailEncrypted,
                encryptedSharePlatform = wallet.sharePlatformEncrypted,
                entropyHash = wallet.entropyHash,
                passwordShare = wallet.passwordShare,
                token = user.token,
                platform = user.provider.platform,
                emailSalt = wallet.shareEmailSalt,
                platformSalt = wallet.sharePlatformSalt,
                passwordSalt = wallet.passwordSalt,
            )
        )
        if (response.success != true) throw Exception("Account reset failed: ${response.error}")
    }
}
