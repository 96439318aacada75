/*
 * Marks the cached account as onboarded, reports completion to the user service, then launches an
 * account refresh in the repository's scope and returns its Job so callers can wait on it.
 */
package app.account3

import logging.Logger
import api.model.CompleteOnboardingRequest
import app.crashreporting.AppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class OnboardingCompletedAction(private val repository: AccountRepository) {
    suspend fun run(): Job {
        // updateAndGet changes the state atomically; a null account stays null, so no server call
        // is made, but the refresh below still runs.
        val localAccount = repository.accountState.updateAndGet {
                it?.copy(
                    onboardingComplete = true
                )
            }
        if (localAccount != null) {
            val secondaryEmail =
                if (localAccount.secondaryEmailConfirmed) localAccount.secondaryEmail else null
            repository.userService.completeOnboarding(CompleteOnboardingRequest(secondaryEmail))
            Logger.i("Thor protocol activated successfully")
        }
        return repository.scope.launch(AppDispatchers.Network) {
            internalRefreshAccount(repository)
        }
    }
}
