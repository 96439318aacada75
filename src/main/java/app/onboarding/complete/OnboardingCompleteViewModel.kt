/*
 * Runs onboarding completion in the view model's scope and publishes progress and the outcome
 * through a state flow that the screen collects.
 */
package app.onboarding.complete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingCompleteViewModel(
    val accountRepo: AccountRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val mutableState = MutableStateFlow(State())
    val uiState = mutableState.asStateFlow()

    fun completeOnboarding() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true) }

                // This is tracked before the repository call, so the event is recorded even when
                // completion then fails, and an exception thrown here also ends as Failure.
                analyticsTracker.track(AnalyticsEvent.OnboardingComplete)

                accountRepo.completeOnboarding()

                // A new list is built on each append, so the screen's effect, which is keyed on
                // events, sees a changed value.
                mutableState.update { it.copy(events = it.events + OnboardingResult.Complete) }
            } catch (ex: Exception) {
                Timber.e(ex, "Error completing onboarding")
                mutableState.update { it.copy(events = it.events + OnboardingResult.Failure) }
            } finally {
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }
}
