/*
 * Queues the cached account's wallet address for verification, on the repository's dispatcher;
 * with no cached account nothing is sent.
 */
package app.account3

import logging.Logger
import api.model.UserVerifyRequest
import kotlinx.coroutines.withContext

class RefreshVerificationStatus(private val repository: AccountRepository) {
    suspend fun run(){
        withContext(repository.dispatcher) {
            repository.accountState.value?.let { accountRef ->
                repository.accountService.addUserToVerifyQueue(UserVerifyRequest(accountRef.walletAddress))
                Logger.i("Account has been refreshed requested")
            }
        }
    }
}
