/*
 * Outcome of a password-gated read: the resulting string, a rejected password, or no cached
 * password.
 */
package wallet.data

sealed class PasswordSigningResult {
  data class Success(val signature: String) : PasswordSigningResult()
  data object WrongPassword : PasswordSigningResult()
  data object NoPasswordAvailable : PasswordSigningResult()
}
