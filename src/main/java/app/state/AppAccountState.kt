/*
 * Immutable input snapshot that AppStateRepository builds and passes to computeActionRequired.
 */
package app.state

import app.account.AccountEntity
import app.state2.AppReviewState

data class AppAccountState constructor(
    val account: AccountEntity?,
    val appReviewState: AppReviewState,
    val hasRequestedPushPermission: Boolean
)
