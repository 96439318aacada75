package app.account3

import kotlinx.coroutines.flow.update

/**
 * Checks whether the current account's secondary email has been confirmed
 * and updates the cached [accountState] with the result.
 *
 * @return `true` if the secondary email is confirmed, `false` otherwise.
 */
internal suspend fun AccountRepository.checkSecondEmailConfirmed(): Boolean {
    // Throws IllegalArgumentException when there is no current account.
    val account = requireNotNull(currentAccount())
    val response = accountService.isSecondaryEmailConfirmed(account.userId)
    // A missing value counts as not confirmed.
    val confirmed = response.confirmed ?: false
    accountState.update {
        // A null state stays null.
        it?.copy(secondaryEmailConfirmed = confirmed)
    }
    return confirmed
}
