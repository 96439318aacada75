/*
 * Immutable state for the login screen; every field has a default, so LoginUiState() is the idle
 * start with nothing loaded.
 */
package app.login.support

import app.account.AccountEntity
import app.wallet2.WalletEntity
import com.zalnelia.zalnelia_android.login.LoginEvent

data class LoginUiState(
  val walletConnectionEntity: WalletEntity? = null,
  val signature: String? = null,
  val nonce: Int? = null,
  val account: AccountEntity? = null,
  val isDigitalFingerprintReferralCheckingRequired: Boolean = false,
  val isLoading: Boolean = false,
  val events: List<LoginEvent> = emptyList()
)
