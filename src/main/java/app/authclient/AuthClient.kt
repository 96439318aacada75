package app.authclient

import app.account.AccountEntity
import app.account3.AccountRepository
import app.account3.login
import app.auth.AuthRepositoryApi
import app.login.support.SignInDependencies
import wallet.data.WalletRepository

/**
 * Signs the connected wallet in (POST authenticate, then the account): the login screen calls it
 * as its sign-in use case with the server's nonce and the wallet's signature of the sign-in
 * message, the MPC screens as their signing service with the same two.
 */
class AuthClient(
    private val walletRepository: WalletRepository,
    private val accountRepository: AccountRepository,
    private val authRepository: AuthRepositoryApi,
) {
    /**
     * [signature] signs SignInDependencies.SIGN_IN_MESSAGE for [nonce]. A social sign-in's e-mail
     * (none for an external wallet) is the account's secondary e-mail until the server has one;
     * the first sign-in (nonce 1) gets the welcome mails.
     */
    suspend operator fun invoke(nonce: Int, signature: String): AccountEntity =
        accountRepository.login(
            walletRepository.createLoginRequest(),
            signature,
            authRepository.getUser()?.email.orEmpty(),
            nonce,
        )

    /** The MPC screens' name for [invoke]: [index] is the sign-in nonce. */
    suspend fun sign(index: Int, signature: String): AccountEntity = invoke(index, signature)
}
