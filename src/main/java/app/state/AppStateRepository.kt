/*
 * Derives the single next action the user must take from the current account, stored preference
 * counters and a review-acknowledged flag, and publishes it as a state flow. Construction, a
 * non-logged-in auth state, an acknowledgement, and an email send or read each rebuild an
 * AppAccountState snapshot and rerun computeActionRequired, replacing the state value. All
 * coroutines run in a supervisor scope, so a failure in one is logged by the handler and does not
 * cancel the others.
 */
package app.state

import logging.Logger
import app.account.AccountEntity
import app.account.AuthState
import app.account3.AccountRepository
import app.pgp.keys.KeyRepository
import app.state2.ActionRequired
import app.state2.AppReviewState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import store.AppPreferences
import store.getBooleanOrFalse
import store.incrementInt

/**
 * Keeps track of which action the app currently requires from the user:
 * onboarding, key backup, push permission or a review prompt.
 */
class AppStateRepository constructor(
    private val accountStore: AccountRepository,
    private val preferences: AppPreferences,
    private val accountSource: KeyRepository,
    dispatcher: CoroutineDispatcher
) {
    private val scope = CoroutineScope(
        SupervisorJob() + dispatcher + RepositoryExceptionHandler
    )

    /**
     * Computed eagerly at construction. Here buildState reads actionAcknowledged before that
     * property's own initializer has run, which still yields false and matches its declared value.
     */
    private val mutableState = MutableStateFlow(
        computeActionRequired(
            appState = buildState()
        )
    )
    val state = mutableState.asStateFlow()

    /**
     * Set only for the review prompt and never reset, so once acknowledged the prompt stays
     * suppressed for the life of this instance.
     */
    private var actionAcknowledged = false

    init {
        state
            .onEach { Logger.i("Next action required: $it") }
            .launchIn(scope)

        // Logged-in emissions are ignored. Any other auth state forces a recompute with a null
        // account, which makes the result NoAccount.
        accountStore.distinctFlow
            .onEach { authState ->
                if (authState is AuthState.LoggedIn)
                    return@onEach

                // Not logged in: recompute without an account
                mutableState.update {
                    computeActionRequired(
                        appState = buildState(account = null)
                    )
                }
            }
            .launchIn(scope)
    }

    /**
     * Counts default to null because only the caller that has just incremented one knows its
     * value; a null count makes its review check false.
     */
    private fun buildState(
        account: AccountEntity? = accountStore.getCurrentAccount(),
        emailSendCount: Int? = null,
        emailReadCount: Int? = null,
    ): AppAccountState {
        // Preferences are read fresh on every build, so a flag or open count changed elsewhere
        // takes effect on the next recompute.
        val hasRequestedPush = preferences.sharedPreferences.getBooleanOrFalse("HAS_REQUESTED_PUSH_PERMISSION")
        val appOpenCount = preferences.sharedPreferences.getInt("APP_OPEN_COUNT", 0)

        return AppAccountState(
            account = account,
            appReviewState = AppReviewState(
                userAcknowledgedAppReview = actionAcknowledged,
                appOpenCount = appOpenCount,
                emailSentCount = emailSendCount,
                emailReadCount = emailReadCount
            ),
            hasRequestedPushPermission = hasRequestedPush
        )
    }

    fun acknowledgeActionRequired(actionRequired: ActionRequired) {
        Logger.i("Acknowledging ActionRequired: $actionRequired")
        if (actionRequired == ActionRequired.ReviewPrompt)
            actionAcknowledged = true

        // The update discards the previous value; a StateFlow notifies collectors only when the
        // new action differs from the current one.
        mutableState.update {
            computeActionRequired(
                appState = buildState()
            )
        }
    }

    fun computeActionRequired(
        appState: AppAccountState
    ): ActionRequired? {
        val account = appState.account ?: return ActionRequired.NoAccount
        val accountHasNoPrivateKeys = accountSource.getPrivateKeys().isEmpty()
        val isOnboardingComplete = account.onboardingComplete
        val pushPermissionNotRequested = !appState.hasRequestedPushPermission
        val requiresReviewPrompt = with(appState.appReviewState) {
            if (userAcknowledgedAppReview == false) {
                // Each check is an exact match, so a trigger fires at one count only: appOpenCount
                // 2 fires and 3 does not, and a null count never equals a number.
                val appOpenedOnce = appOpenCount == 2
                val emailSentOnce = emailSentCount == 1
                val emailReadThreeTimes = emailReadCount == 3
                if (appOpenedOnce || emailSentOnce || emailReadThreeTimes)
                    return@with true
            }

            return@with false
        }

        // The order of the branches sets priority: an account with incomplete onboarding yields
        // OnboardingRequired even when it also has no private keys or push was never requested.
        // Null means no action is needed.
        return when {
            isOnboardingComplete == false -> ActionRequired.OnboardingRequired
            accountHasNoPrivateKeys -> ActionRequired.BackupRequired
            pushPermissionNotRequested == true -> ActionRequired.PushPermissionRequired
            requiresReviewPrompt -> ActionRequired.ReviewPrompt
            else -> null
        }
    }

    /**
     * Passing the newly incremented stored send count lets the review check see it. The read count
     * stays null for this snapshot.
     */
    fun refreshEmailSendCount() {
        val appState = buildState(
            emailSendCount = preferences.sharedPreferences.incrementInt("EMAIL_SEND_COUNT")
        )

        mutableState.update {
            computeActionRequired(appState)
        }
    }

    /**
     * The incremented stored count becomes the read count (a mail was opened); the send count stays
     * null here.
     */
    fun refreshEmailReadCount() {
        val appState = buildState(
            emailReadCount = preferences.sharedPreferences.incrementInt("EMAIL_READ_COUNT")
        )

        mutableState.update {
            computeActionRequired(appState)
        }
    }

    private object RepositoryExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(exception)
        }
    }
}
