/*
 * Polls the account repository to learn whether the secondary email is confirmed, and exposes the
 * result as a read-only status flow. Polling starts when the view model is created and stops once
 * status becomes CONFIRMED.
 */
package app.confirmemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class ConfirmEmailViewModel(
    private val accountRepo: AccountRepository,
    dispatcher: CoroutineDispatcher,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val mutableStatus = MutableStateFlow(ConfirmEmailStatus.WAITING)
    val status = mutableStatus.asStateFlow()

    init {
        // The first check runs only after a 5-second delay. The loop condition is read again each
        // round, so setting CONFIRMED ends the loop, and cancelling viewModelScope stops it when
        // the view model is cleared.
        viewModelScope.launch(dispatcher) {
            // poll every 5 seconds
            while(status.value == ConfirmEmailStatus.WAITING) {
                delay(5.seconds)
                checkConfirmation()
            }
        }
    }

    private suspend fun checkConfirmation() {
        try {
            val confirmed = withContext(accountRepo.dispatcher) {
                // A null secondary email counts as not confirmed.
                accountRepo.getSecondaryEmail()?.isConfirmed() ?: false
            }
            if (confirmed) {
                analyticsTracker.track(AnalyticsEvent.EmailConfirmed)
                mutableStatus.value = ConfirmEmailStatus.CONFIRMED
            }
        } catch (e: Exception) {
            // Errors are only logged and status stays WAITING, so the next round tries again.
            Timber.e(e, "Error checking email confirmation status")
        }
    }
}
