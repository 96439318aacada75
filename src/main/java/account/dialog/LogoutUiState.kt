/*
 * Dialog state whose wallet stays null until a lookup returns one.
 */
package account.dialog

import app.wallet2.LoginRequest

data class LogoutUiState(val wallet : LoginRequest? = null)
