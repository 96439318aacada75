/*
 * Holds the settings screen's state in one state flow and applies user changes to mail, push and
 * account settings. Construction seeds theme and push values, then keeps collecting the
 * repository's privacy preferences, app events and account changes into that state for the view
 * model's life. Switch handlers run repository calls in viewModelScope, raising isLoading around
 * each call and appending GenericFailure to the event list when it throws. Events stay in the list
 * until dismissEvent removes them.
 */
package settings

import android.app.Application
import android.content.Context
import app.R
import app.settings.main.PushPermissionSync
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.account3.deleteAccount
import app.core.NotificationPreferences
import app.keys.SettingsGroupProvider
import app.state.AppEventManager
import app.state2.AppEvent
import app.navigation.AppNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.privacy.domain.SettingsRepository
import store.AppPreferences
import store.PreferenceStore
import java.util.UUID

class SettingsViewModel(
    val accountRepository: AccountRepository,
    private val settingsRepository: SettingsRepository,
    private val appPreferences: AppPreferences,
    val ioDispatcher: CoroutineDispatcher,
    settingsGroupProvider: SettingsGroupProvider,
    application: Application,
    appEventManager: AppEventManager,
    private val deviceInfo: NotificationPreferences,
    private val preferenceStore: PreferenceStore,
    val themeRepository: AppNavigator,
) : AndroidViewModel(application) {

    /**
     * Every write goes through update, which applies its lambda atomically, so the collectors and
     * handlers below can change different fields without losing each other's writes.
     */
    val mutableUiState = MutableStateFlow(
        SettingsUiState(settingsGroups = settingsGroupProvider.getSettingsGroups())
    )
    val uiState = mutableUiState.asStateFlow()

    init {
        // Theme and push values are read once here. After this, push changes only through the
        // permission event or updatePushNotifications.
        mutableUiState.update { state ->
            state.copy(
                themePreference = appPreferences.mode(),
                arePushNotificationsEnabled = deviceInfo.isPushEnabled()
            )
        }

        settingsRepository.state
            .onEach { preferences ->
                mutableUiState.update { state ->
                    state.copy(
                        areEmailNotificationsEnabled = preferences.areEmailNotificationsEnabled() ?: true,
                        isViralLinkEnabled = preferences.isViralLinkEnabled(),
                        isEmailEncryptionEnabled = preferences.isEmailEncryptionEnabled()
                    )
                }
            }
            .launchIn(viewModelScope)

        appEventManager
            .events
            .onEach {
                // Only this event is handled; no event turns push off.
                if (it == AppEvent.PushNotificationsPermissionGranted) {
                    mutableUiState.update { state ->
                        state.copy(arePushNotificationsEnabled = true)
                    }
                }
            }
            .launchIn(viewModelScope)

        // Reload the settings groups whenever the account changes
        accountRepository.accountFlow.onEach {
            // The emitted account is ignored; only the timing of the emission matters.
            mutableUiState.update { state ->
                state.copy(settingsGroups = settingsGroupProvider.getSettingsGroups())
            }
        }
        .launchIn(viewModelScope)
    }

    /**
     * Matching is by id, and each data object is a single instance with one id, so dismissing
     * GenericFailure removes every queued copy of it at once.
     */
    fun dismissEvent(event: Event) {
        mutableUiState.update { state ->
            state.copy(
                events = state.events.filterNot { it.id == event.id }
            )
        }
    }

    fun reportGenericFailure() {
        // The list is not deduplicated, so repeated failures add repeated entries.
        mutableUiState.update { state ->
            state.copy(
                events = state.events + (Event.GenericFailure),
            )
        }
    }

    fun resetUiState() {
        // Only the dialog flag is cleared; loading and events are left as they are.
        mutableUiState.update { state ->
            state.copy(isRequestingPushPermissionsDialog = false)
        }
    }

    fun deleteAccount() {
        // Launched in viewModelScope, so the call is cancelled if the view model is cleared before
        // it ends.
        viewModelScope.launch {
            accountRepository.deleteAccount()
        }
    }

    fun updateEmailNotification(notify: Boolean) {
        viewModelScope.launch {
            // isLoading goes false in the catch and again in finally, so it ends false whether or
            // not the call throws.
            mutableUiState.update { state -> state.copy(isLoading = true) }
            try {
                // Both branches send the same value as notify, so true stores true and false
                // stores false.
                if (notify)
                    settingsRepository.updatePrivacy(notifyOnEmailReceived = true)
                else
                    settingsRepository.updatePrivacy(notifyOnEmailReceived = false)
            } catch (e: Exception) {
                mutableUiState.update { state ->
                    state.copy(
                        isLoading = false,
                        events = state.events + (Event.GenericFailure),
                    )
                }
            } finally {
                mutableUiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    fun updateEmailEncryption(encrypt: Boolean) {
        viewModelScope.launch {
            mutableUiState.update { state -> state.copy(isLoading = true) }
            try {
                // Same shape as updateEmailNotification, but it sets the emailEncryption argument.
                if (encrypt)
                    settingsRepository.updatePrivacy(emailEncryption = true)
                else
                    settingsRepository.updatePrivacy(emailEncryption = false)
            } catch (e: Exception) {
                mutableUiState.update { state ->
                    state.copy(
                        isLoading = false,
                        events = state.events + (Event.GenericFailure),
                    )
                }
            } finally {
                mutableUiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    /** The application, for the system's notification settings. */
    val context: Context get() = getApplication()

    /** Stores the push switch and sends or takes back the device's push token. */
    suspend fun updatePushNotifications(enabled: Boolean) {
        try {
            // If this throws, the state keeps its old push value and only GenericFailure is added.
            // The function suspends, so the caller supplies the coroutine scope.
            PushPermissionSync(enabled, preferenceStore)
            mutableUiState.update { state -> state.copy(arePushNotificationsEnabled = enabled) }
        } catch (e: Exception) {
            mutableUiState.update { state -> state.copy(events = state.events + Event.GenericFailure) }
        }
    }

    /** A switch of the mail settings changed; [titleRes] is the switch's title, as the hub matches it. */
    fun saveSwitchSetting(titleRes: Int, checked: Boolean) {
        // Any other title resource matches no branch and is ignored.
        when (titleRes) {
            R.string.settings_switch_email_notifications -> updateEmailNotification(checked)
            R.string.settings_switch_encryption -> updateEmailEncryption(checked)
            R.string.settings_switch_viral_link -> updateViralLink(checked)
        }
    }

    fun updateViralLink(enabled: Boolean) {
        viewModelScope.launch {
            mutableUiState.update { state -> state.copy(isLoading = true) }
            try {
                // Unlike the two handlers above, the catch here does not reset isLoading; finally
                // alone does it.
                settingsRepository.updatePrivacy(viralLinkEnabled = enabled)
            } catch (e: Exception) {
                mutableUiState.update { state -> state.copy(events = state.events + Event.GenericFailure) }
            } finally {
                mutableUiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    sealed class Event {
        data object NotVerified : Event()

        data object BackupRequested : Event()

        data object GenericFailure : Event()

        /**
         * Each subclass is a data object and so has one instance, which means its id is drawn once
         * and shared by every use of that event.
         */
        val id = UUID.randomUUID().toString()
    }
}
