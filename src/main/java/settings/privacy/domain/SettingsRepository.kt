/*
 * Holds settings preferences and alias configuration as mutable state flows, each exposed through
 * a read-only view. Both are refreshed whenever the account repository emits a logged-in state.
 * Writes go through suspend functions: updatePrivacy runs applyPrivacy on the injected dispatcher,
 * and saveWebFilters delegates to savePrivacyConfiguration. Alias extension functions in this
 * package update mutableAliasState directly. Background work runs in a scope backed by a
 * SupervisorJob, so a failing child does not cancel its siblings or the auth listener.
 */
package settings.privacy.domain

import api.MailboxApi
import app.account.AuthState
import app.account3.AccountRepository
import app.crashreporting.AppDispatchers
import app.settings2.AliasConfigurationEntity as AliasConfiguration
import app.settings2.PreferencesState
import json.JsonStore as PreferencesStore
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
    val retry: retry.Retry,
    val dispatcher: CoroutineDispatcher
) {
    val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Starts with all four preference fields null.
     */
    val mutableState = MutableStateFlow(PreferencesState(null, null, null, null))
    val state = mutableState.asStateFlow()
    val mutableAliasState = MutableStateFlow(AliasConfiguration())
    val aliasState = mutableAliasState.asStateFlow()

    /** The settings state under the name the app start and compose screen read it by. */
    val settings get() = state

    init {

        // Collects auth states for the lifetime of scope. Each LoggedIn emission starts a settings
        // refresh and an alias refresh concurrently; other states are ignored.
        authStore
            .distinctFlow
            .onEach {
                if (it is AuthState.LoggedIn) {
                    scope.launch(dispatcher + AppDispatchers) {
                        refreshSettingsPreferences()
                    }

                    // The fresh SupervisorJob replaces scope's job as parent, so cancelling scope
                    // does not cancel this refresh.
                    scope.launch(SupervisorJob()) {
                        refreshAliasConfiguration()
                    }
                }
            }.launchIn(scope)

    }

    suspend fun updatePrivacy(
        emailEncryption: Boolean? = null,
        viralLinkEnabled: Boolean? = null,
        notifyOnEmailReceived: Boolean? = null
    ) {
        // Runs applyPrivacy on dispatcher rather than the caller's context, passing each nullable
        // flag through unchanged.
        withContext(dispatcher) {
            applyPrivacy(emailEncryption, viralLinkEnabled, notifyOnEmailReceived)
        }
    }

    /** The reward-preference choices with the user's saved values selected (bundled options, filters, onboarding answers). */
    suspend fun loadOptions(): app.settings2.SettingsOptionsEntity =
        kotlinx.coroutines.coroutineScope { SettingsOptionsLoader(this@SettingsRepository).load(this) }

    /** Saves the e-mail filters (web2 audience, web3 NFT mode) chosen in the filter screen. */
    suspend fun saveWebFilters(web2Filter: app.settings2.AgeRange?, web3Filter: app.settings2.Mode?) {
        savePrivacyConfiguration(web2Filter, web3Filter)
    }

}
