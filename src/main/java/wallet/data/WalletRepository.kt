package wallet.data

import app.wallet2.LoginRequest
import app.wallet2.WalletEntity

/** The connected wallet: the app's own (MPC) wallet kept under the user's password, or an external one. */
interface WalletRepository {
    /** The stored entropy, decrypted with the cached password. */
    suspend fun getEntropy(): PasswordSigningResult

    /** Caches the password for a while. */
    fun unlock(password: String)

    /** Stores the app's own wallet: its private key and entropy, encrypted with the password. */
    fun connect(privateKey: String, entropy: String, password: String)

    /** Stores an external wallet. */
    fun connectMpc(wallet: WalletEntity)

    fun getConnectedWallet(): LoginRequest

    /** Signs with the stored private key (personal_sign). */
    suspend fun signMessage(message: String): PasswordSigningResult

    /** The JS bridge's name for [connect]. */
    fun saveWallet(privateKey: String, entropy: String, password: String) = connect(privateKey, entropy, password)

    /** The sign-in flow's name for [getConnectedWallet]. */
    fun createLoginRequest(): LoginRequest = getConnectedWallet()

    /** The wallet view model's and the logout dialog's name for [getConnectedWallet]. */
    fun currentWallet(): LoginRequest = getConnectedWallet()

    /** The sign-in flow's name for [connectMpc]: keeps the external wallet it signed in with. */
    fun saveWalletConnection(wallet: WalletEntity) = connectMpc(wallet)
}
