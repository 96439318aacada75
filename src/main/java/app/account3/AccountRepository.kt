package app.account3

import api.MailboxApi
import api.RewardsApi
import api.VerificationApi
import api.model.DeletePushTokenRequest
import api.model.SetSecondaryEmailRequest
import app.account.AccountEntity
import app.account.AuthState
import app.analytics.AnalyticsTracker
import app.core.NotificationPreferences
import app.crashreporting.AppDispatchers
import app.logging.Logger2
import app.main.PushNotificationSupport
import app.state.AppEventManager
import app.state2.AppEvent
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import store.SecurePreferencesDataStore
import tracking.conversion.AppPrefsHolder
import tracking.conversion.ConversionTrackerDeps

/**
 * Our application is built around the AccountEntity.  It's this guy that really is our user, they either
 * exist, or they don't.  If they exist, we consider them logged in, and if, not well then we kick them
 * to the door.
 */
class AccountRepository(
  internal val localStore: SecurePreferencesDataStore,
  internal val dispatcher: CoroutineDispatcher,
  internal val gson: Gson,
  internal val accountService: VerificationApi,
  internal val userService: MailboxApi,
  internal val rewardsService: RewardsApi,
  internal val messaging: FirebaseMessaging,
  internal val eventBus: AppEventManager,
  internal val appHolder: AppPrefsHolder,
  internal val analytics: AnalyticsTracker,
  internal val serviceRegistry: ConversionTrackerDeps,
  internal val notificationPreferences: NotificationPreferences,
) {
  /**
   * SupervisorJob keeps one failed child, such as an observer or a logout, from cancelling the
   * rest of this scope.
   */
  val scope = CoroutineScope(SupervisorJob() + dispatcher)

  /**
   * We store our AccountEntity inside a StateFlow, and we update it atomically as we go...
   */
  internal val accountState: MutableStateFlow<AccountEntity?> = run {
    // An empty stored string means no saved account, and the state starts as null.
    val existing = localStore.getStringOrEmpty("account_entity")
    Logger2.tree.v("AccountRepository getFromSecurePrefs: $existing")
    MutableStateFlow(if (existing.isNotEmpty()) gson.fromJson(existing, AccountEntity::class.java) else null)
  }

  /**
   * The value of the account state...
   */
  val accountFlow: StateFlow<AccountEntity?> = accountState.asStateFlow()

  /**
   * Publicly exposed auth state, either AuthState.LoggedIn or AuthState.LoggedOut,
   * emitted whenever the account's userId changes.
   */
  val distinctFlow: AccountFlow = AccountFlow(accountFlow.distinctUntilChangedBy(PushTokenSelector))

  init {
    // kick off some operations that momentarily react based on changes to the account state
    accountFlow.onEach { localStore.putString("account_entity", it?.let(gson::toJson)) }.launchIn(scope)
    // distinctFlow emits only when the userId changes, so this runs on login, logout or account
    // switch and not on field updates. The observer on the line above runs on every update.
    distinctFlow.onEach { onAccountChange(it) }.launchIn(scope)
  }

  /**
   * In some instances, we want to refresh the account between certain app states,
   * we do so inside this function, it's skipped if the account was refreshed recently.
   */
  suspend fun internalRefreshAccount() {
    val current = accountState.value
      ?: return

    // A lastAccountRefresh later than now gives a negative diff, so the refresh is also skipped.
    val diff = System.currentTimeMillis() - current.lastAccountRefresh
    if (diff < REFRESH_INTERVAL_MS) {
      Logger2.tree.v("[internalRefreshAccount] refresh skipped, already refreshed recently…")
      return
    }

    withContext(dispatcher) {
      Logger2.tree.i("[internalRefreshAccount] refreshing account…")
      // Both requests run concurrently, and a failure in either is thrown from its await out of
      // this function.
      val tokensDef = scope.async { rewardsService.getRewards(current.userId) }
      val userDef = scope.async { userService.getUser(current.userId) }

      // When rewards data is null, the previous token values are kept.
      val tokens = tokensDef.await().tokenSummary?.current
      val user = userDef.await()

      accountState.update {
        // If the account became null meanwhile, it stays null and is not restored by this refresh.
        it?.copy(
          secondaryEmail = user.secondaryEmail,
          tokensTotal = tokens?.amount ?: current.tokensTotal,
          tokensReserved = tokens?.reserved ?: current.tokensReserved,
          tokensAvailable = tokens?.availableAmount ?: current.tokensAvailable,
          verified = user.hasTransactions,
          donePrivateKeyBackup = user.donePrivateKeyBackup,
          lastAccountRefresh = System.currentTimeMillis(),
        )
      }

      // This is emitted after the state update, so listeners read the refreshed values.
      eventBus.emitEvent(AppEvent.AccountRefreshed)
      Logger2.tree.i("[internalRefreshAccount] Account has been refreshed")
    }
  }

  /**
   * Deletes the push token from the user's account...
   */
  @Throws(Exception::class)
  suspend fun deletePushToken() {
    val account = getCurrentAccount() ?: return
    val existing = account.devicePushToken
      ?: return
    val deleted = userService.unsubscribeNotifications(DeletePushTokenRequest(existing))
    // A null success also counts as failure. The token then stays in the state and the caller gets
    // the exception.
    if (deleted.success != true) {
      throw Exception()
    } else {
      accountState.update { it?.copy(devicePushToken = null) }
    }
  }

  /**
   * Helper function to get the current account...
   */
  fun getCurrentAccount(): AccountEntity? = accountState.value

  /**
   * Deletes the push token and logs the user out on the server, then clears the local
   * account state and preferences. Any failure is logged.
   */
  fun logout() {
    scope.launch {
      Logger2.tree.i("[logout] beginning logout process...")
      try {
        // With no account the server calls are skipped and only local state is cleared. If either
        // call throws, the account and store are left as they were.
        accountState.value?.also {
          Logger2.tree.i("[logout] account: $it")
          deletePushToken()
          userService.logoutUser(it.userId)
        }
        accountState.update { null }
        localStore.clearAll()
        eventBus.emitEvent(AppEvent.Logout)
        Logger2.tree.i("[logout] logout process complete")
      } catch (e: Exception) {
        Logger2.tree.e(e, "[logout] There was a problem performing the logout")
      }
    }
  }

  /**
   * Fetches the current FCM token and hands it to [setPushToken].
   */
  suspend fun refreshPushToken(): Unit = suspendCoroutine { continuation ->
    Logger2.tree.v("[refreshPushToken] Refreshing push token")
    try {
      // Tasks.await blocks the calling thread until the token task finishes.
      val token = Tasks.await(messaging.token)
      setPushToken(token)
    } catch (e: Exception) {
      Logger2.tree.e(e, "[refreshPushToken] Fetching FCM token refresh failed")
    } finally {
      // This resumes exactly once whether fetching succeeded or failed, so the caller never hangs
      // and errors are only logged.
      continuation.resume(Unit)
    }
  }

  /**
   * When push notifications are enabled, sends the device push token to the server,
   * along with the old token if it differs from the new one.
   * @param {String} pushToken - the new (or existing) device push token
   */
  fun setPushToken(pushToken: String) {
    // Nothing is sent when logged out or when push notifications are disabled.
    val account = getCurrentAccount() ?: return
    if (!PushNotificationSupport(notificationPreferences.application).isEnabled()) {
      return
    }

    val oldPushToken = account.devicePushToken
    Logger2.tree.v("[setPushToken] setting push token\nNewPushToken: $pushToken \nOldPushToken: $oldPushToken")

    scope.launch(
      AppDispatchers.dispatcher,
      block = PushTokenUpdate(
        oldPushToken = oldPushToken?.takeIf { it != pushToken },
        newPushToken = pushToken,
        accountRepository = this@AccountRepository,
      ),
    )
  }

  /**
   * This throws if no account exists. The local state changes only after the request returns, and
   * the new address is marked unconfirmed.
   */
  @Throws(Exception::class)
  suspend fun setSecondaryEmail(email: String) {
    // let the API know about the new secondary email address...
    val accountEntity = requireNotNull(getCurrentAccount())
    accountService.sendSecondaryEmail(
      SetSecondaryEmailRequest(userId = accountEntity.userId, primaryAddress = accountEntity.primaryEmail, secondaryEmail = email)
    )
    accountState.update { it?.copy(secondaryEmail = email, secondaryEmailConfirmed = false) }
  }

  /** The current account, or null; the names other callers use. */
  @get:JvmName("currentAccountOrNull")
  val currentAccount: AccountEntity? get() = accountState.value

  fun currentAccount(): AccountEntity? = accountState.value

  /** Every account value, as accountFlow. */
  val accounts: Flow<AccountEntity?> get() = accountFlow

  /** Marks onboarding complete, locally and on the server (POST users/onboarding). */
  suspend fun completeOnboarding() {
    OnboardingCompletedAction(this).run()
  }

  /** Reports the wallet backup as done (PUT users/{user}). */
  suspend fun setBackedUp() = backupCompleted()

  /** The secondary e-mail, its confirmation asked from the server; null when none is set. */
  suspend fun getSecondaryEmail(): SecondaryEmail? {
    val address = accountState.value?.secondaryEmail ?: return null
    return SecondaryEmail(address, checkSecondEmailConfirmed())
  }

  companion object {
    /** An account refreshed less than this long ago is not refreshed again. */
    const val REFRESH_INTERVAL_MS = 10_000L
  }

  /**
   * A null-safe selector of the account's userId.
   */
  private object PushTokenSelector : (AccountEntity?) -> String? {
    override fun invoke(account: AccountEntity?): String? = account?.userId
  }

  /** Maps each account value to [AuthState.LoggedIn], or [AuthState.LoggedOut] when there is none. */
  class AccountFlow(private val flow: Flow<AccountEntity?>) : Flow<AuthState> {
    /**
     * One AuthState is emitted per upstream value, and any deduplication depends on the upstream
     * flow.
     */
    override suspend fun collect(collector: FlowCollector<AuthState>) = flow.collect {
      val authState = if (it != null) {
        AuthState.LoggedIn(it)
      } else {
        AuthState.LoggedOut
      }

      collector.emit(authState)
    }
  }
}
