/*
 * Holds the secondary e-mail onboarding state, seeded from the current account's stored address.
 * onEmailChanged keeps the local isInvalid flag current, and setSecondaryEmail relies on that flag
 * before it starts a backend check. Only one check runs at a time, on the injected dispatcher. On
 * success the address is saved to the account repository and a ProgressToNextStep event is queued.
 * Events stay in the list until removeEvent drops them.
 */
package com.zalnelia.zalnelia_android.onboarding.secondary_email

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.EmailValidateApi
import api.model.ValidateEmailRequest
import app.account3.AccountRepository
import state.SecondaryEmailUiState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SecondaryEmailViewModel(
    private val accountRepo: AccountRepository,
    private val webAppApiService: EmailValidateApi,
    private val dispatcher: CoroutineDispatcher
): ViewModel() {
    /**
     * Assigned in init because its starting value depends on the account read there.
     */
    private val mutableUiState: MutableStateFlow<SecondaryEmailUiState>
    /**
     * Last launched validation job, kept so a second submit is refused while it is still active.
     */
    private var emailJob: Job? = null
    init {
        val account = accountRepo.getCurrentAccount()
        // A missing account and an account with no secondary address both start the screen with an
        // empty string.
        val secondaryEmail = if (account?.secondaryEmail != null) {
            account.secondaryEmail!!
        } else {
            ""
        }
        mutableUiState = MutableStateFlow(
            SecondaryEmailUiState(
                secondaryEmail
            )
        )
    }

    val uiState = mutableUiState.asStateFlow()
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    fun removeEvent(event: SecondaryEmailEvent) {
        mutableUiState.update {
            // Matching is by eventId, and a data object is a single instance with one fixed id. So
            // removing EmailIsNotValid removes every queued copy of it, while each
            // ProgressToNextStep keeps its own id.
            val events = it.events.filter { filterEvent ->
                filterEvent.eventId != event.eventId
            }
            it.copy(events = events)
        }
    }

    fun onEmailChanged(email: String) {
        mutableUiState.update {
            val validEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches() && !TextUtils.isEmpty(email)
            it.copy(isInvalid = !validEmail)
        }
    }

    fun setSecondaryEmail(email: String) {
        // Trusts the flag last set by onEmailChanged and does not re-check the email passed in
        // here.
        if (mutableUiState.value.isInvalid) {
            Timber.w("Email is invalid: $email")
            return
        }
        if (emailJob?.isActive == true) {
            Timber.w("Skipping setSecondaryMail as a job is already in progress")
            return
        }

        // Set before the launch so loading shows at once, even before the dispatcher picks up the
        // work.
        mutableUiState.update {
            it.copy(isLoading = true)
        }
        emailJob = viewModelScope.launch {
            withContext(dispatcher) {
                try {
                    val response = webAppApiService.validateEmail(ValidateEmailRequest(email))
                    // Any status other than exactly "success" counts as a rejection, and the
                    // account is left unchanged.
                    if (response.status != "success") {
                        Timber.w("Secondary Email deemed invalid by backend: $email")
                        mutableUiState.update {
                            val events = it.events.plus(SecondaryEmailEvent.EmailIsNotValid)
                            it.copy(events = events)
                        }
                        // Leaves the block early, but the finally below still clears isLoading.
                        return@withContext
                    }
                    // Reached only after the backend accepts the address, so the saved e-mail has
                    // always passed both checks.
                    accountRepo.setSecondaryEmail(email)
                    mutableUiState.update {
                        val events = it.events.plus(SecondaryEmailEvent.ProgressToNextStep(email))
                        it.copy(events = events, isLoading = false)
                    }
                } catch (e: Exception) {
                    // Errors from either the API call or the repository end here and turn into a
                    // single Failure event.
                    Timber.e(e, "There was a problem setting the secondary Email")
                    mutableUiState.update {
                        val events = it.events.plus(SecondaryEmailEvent.Failure)
                        it.copy(events = events)
                    }
                } finally {
                    // Runs on every path (accepted, rejected or thrown), so loading can never stay
                    // stuck on.
                    mutableUiState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /** The user skips the secondary e-mail: the onboarding moves on without one. */
    fun skipEmail() {
        // This step does not look at emailJob, so the event is still queued while a validation is
        // in flight.
        mutableUiState.update {
            it.copy(events = it.events + SecondaryEmailEvent.SkipEmailInput)
        }
    }

    private class CoroutineErrorHandler(key: CoroutineContext.Key<*>): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Logs any uncaught coroutine exception it receives and does nothing else.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }
}
