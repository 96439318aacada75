package settings.privacy.domain

import api.AliasApi
import api.MailboxApi
import app.account.AuthState
import app.account3.AccountRepository
import app.crashreporting.AppDispatchers
import app.settings2.AliasConfiguration
import app.settings2.PreferencesState
import app.util.PreferencesStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsRepository(
    val preferences: PreferencesStore,
    val privacyApi: MailboxApi,
    val authStore: AccountRepository,
    val aliasApi: AliasApi,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the others or the auth collection.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)
    val mutableState = MutableStateFlow(PreferencesState(null, null, null, null))
    val state = mutableState.asStateFlow()
    val mutableAliasState = MutableStateFlow(AliasConfiguration())
    val aliasState = mutableAliasState.asStateFlow()

    init {

        authStore
            .distinctFlow
            .onEach {
                // Each LoggedIn emission refreshes both settings and aliases. Other states leave
                // current state untouched.
                if (it is AuthState.LoggedIn) {
                    scope.launch(dispatcher + AppDispatchers) {
                        refreshSettingsPreferences()
                    }

                    // The new SupervisorJob replaces the scope's job as parent, so this refresh is
                    // not cancelled with the scope.
                    scope.launch(SupervisorJob()) {
                        refreshAliasConfiguration()
                    }
                }
            }.launchIn(scope)

    }

    suspend fun updatePrivacy(
        blockAnalytics: Boolean? = null,
        analyticsOptIn: Boolean? = null,
        shakeEnabled: Boolean? = null
    ) {
        // Always runs on the repository dispatcher, whatever the caller's context.
        withContext(dispatcher) {
            applyPrivacy(blockAnalytics, analyticsOptIn, shakeEnabled)
        }
    }

}
