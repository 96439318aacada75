/*
 * Stores the connected wallet as JSON and, for locally keyed wallets, keeps the private key and
 * entropy encrypted under the user's password. connect encrypts both secrets and places the
 * password in the PasswordVault with a fresh five-minute expiry, as unlock does. getEntropy and
 * signMessage then read the password back from the vault and decrypt, reporting a missing or wrong
 * password as a PasswordSigningResult. The wallet_is_mpc flag written by saveWallet tells init
 * which entity class to parse the stored JSON into.
 */
package wallet.data

import androidx.core.content.edit
import com.google.gson.Gson
import java.security.GeneralSecurityException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import store.SecurePreferencesDataStore
import app.crypto2.EncryptionService
import app.walletconnect.AccountType
import app.wallet2.AppWalletEntity as ZalneLiaWalletEntity
import app.wallet2.LoginRequest
import app.wallet2.WalletEntity
import timber.log.Timber

class WalletRepositoryImpl(
  private val storage: SecurePreferencesDataStore,
  private val gson: Gson,
  private val encryption: EncryptionService,
  private val vault: PasswordVault
) : WalletRepository {

  /**
   * Left uninitialised when no stored wallet parses; getConnectedWallet then throws
   * UninitializedPropertyAccessException until connect or connectMpc runs.
   */
  private lateinit var connectedWallet: LoginRequest

  init {
    val wallet = storage.getStringOrEmpty("wallet_entity")
    val isMpc = storage.prefs.getBoolean("wallet_is_mpc", false)
    // Gson fills the concrete class it is given, so the stored flag picks it; true selects
    // ZalneLiaWalletEntity.
    val walletClass =
      if (isMpc) ZalneLiaWalletEntity::class.java else WalletEntity::class.java
    // If the stored JSON is empty, Gson returns null and connectedWallet stays unset.
    val existingWallet: LoginRequest? = gson.fromJson(wallet, walletClass)
    if (existingWallet != null) {
      connectedWallet = existingWallet
    }
    Timber.v("WalletRepository initialising - instance: $this - existingWallet:$existingWallet")
  }

  override suspend fun getEntropy(): PasswordSigningResult {
    val password = vault.getPassword()
      ?: return PasswordSigningResult.NoPasswordAvailable

    val encryptedEntropy = storage.getStringOrEmpty("entropy")

    // Only a GeneralSecurityException is read as a wrong password; any other exception reaches the
    // caller.
    val entropy = try {
      encryption.decrypt(encryptedEntropy, password)
    } catch (e: GeneralSecurityException) {
      return PasswordSigningResult.WrongPassword
    }

    return PasswordSigningResult.Success(entropy)
  }

  /**
   * Cancels the old timer before storing the new password so that timer cannot null the new value,
   * then restarts the same five-minute expiry getPassword uses.
   */
  override fun unlock(password: String) {
    vault.resetJob?.cancel()
    vault.passwordFlow.value = password
    vault.resetJob?.cancel()
    vault.resetJob = vault.scope.launch {
      delay(vault.timeoutMillis)
      vault.passwordFlow.value = null
    }
  }

  override fun connect(
    privateKey: String,
    entropy: String,
    password: String,
  ) {
    Timber.i("Connecting ZalneLia Wallet")
    val wallet = Credentials.create(privateKey)
    val walletEntity =
      ZalneLiaWalletEntity(AccountType.ETHEREUM, wallet.address)
    // Key and entropy share one password, so a single later unlock lets both signMessage and
    // getEntropy decrypt.
    val encryptedKey = encryption.encrypt(privateKey, password)
    storage.putString("private_key", encryptedKey)

    val encryptedEntropy = encryption.encrypt(entropy, password)
    storage.putString("entropy", encryptedEntropy)

    vault.resetJob?.cancel()
    vault.passwordFlow.value = password
    vault.resetJob?.cancel()
    vault.resetJob = vault.scope.launch {
      delay(vault.timeoutMillis)
      vault.passwordFlow.value = null
    }

    connectedWallet = walletEntity
    saveWallet(walletEntity)
  }

  /**
   * Stores only the entity; no key, entropy or password is written.
   */
  override fun connectMpc(wallet: WalletEntity) {
    Timber.i("Connecting wallet: $wallet")
    connectedWallet = wallet
    saveWallet(wallet)
  }

  override fun getConnectedWallet(): LoginRequest {
    return connectedWallet
  }

  override suspend fun signMessage(message: String): PasswordSigningResult {
    Timber.i("Performing signing operation")
    // Checked before getPassword, so a non-matching wallet throws without restarting the password
    // timer.
    if (connectedWallet !is ZalneLiaWalletEntity) throw IllegalStateException(
      "Wallet must be an ZalneLiaWalletEntity"
    )
    val password = vault.getPassword()
      ?: return PasswordSigningResult.NoPasswordAvailable

    val encryptedKey = storage.getStringOrEmpty("private_key")
    val privateKey = try {
      encryption.decrypt(encryptedKey, password)
    } catch (e: GeneralSecurityException) {
      return PasswordSigningResult.WrongPassword
    }

    val wallet = Credentials.create(privateKey)
    // Hashes the UTF-8 bytes as an Ethereum signed message; false tells signMessage not to hash
    // that digest again.
    val signature =
      Sign.signMessage(Sign.getEthereumMessageHash(message.toByteArray()), wallet.ecKeyPair, false)
    // Signature is r || s || v as one 0x-prefixed hex string
    val v = Numeric.toHexString(signature.v).substring(2)
    val r = Numeric.toHexString(signature.r)
    val s = Numeric.toHexString(signature.s).substring(2)
    return PasswordSigningResult.Success("$r$s$v")
  }

  /**
   * The JSON and the flag are written separately; init reads both, so the flag must match the
   * stored entity's class.
   */
  private fun saveWallet(wallet: LoginRequest) {
    val walletJson = gson.toJson(wallet)
    storage.putString("wallet_entity", walletJson)
    val isMpc = wallet.walletProvider.isMpc
    storage.prefs.edit { putBoolean("wallet_is_mpc", isMpc) }
  }
}
