/*
 * Immutable state holding an account, which stays null until one is set.
 */
package account.dialog

import app.account.AccountEntity

data class AvatarDialogState(
    val account: AccountEntity? = null,
)
