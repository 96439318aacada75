/*
 * Starts the application: plants a crash-reporting log tree, then, after base startup, uses the
 * injected dependencies to count app opens, feed account changes to analytics and crash reporting,
 * start Play Store referrer tracking once, give the context to the word list and apply the saved
 * theme mode.
 */
package com.zalnelia.zalnelia_android

import app.analytics.AnalyticsEvent
import androidx.appcompat.app.AppCompatDelegate
import bip39.Bip39Wordlist as Application
import app.crashreporting.AccountRepositoryCollector
import app.crashreporting.CrashlyticsLogTree
import app.di2.InjectingApplication
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.state3.AppDependencies
import store.AppPreferences
import store.Mode
import store.incrementAndGet
import store.readFlag
import timber.log.Timber

class ZalneLiaApp : InjectingApplication() {

    lateinit var appInitializer: AppDependencies

    lateinit var appPreferences: AppPreferences

    override fun onCreate() {
        // Planted before super.onCreate so that log calls made during base startup already reach
        // this tree.
        val crashlyticsTree = CrashlyticsLogTree()
        Timber.plant(crashlyticsTree)
        super.onCreate()
        // appInitializer is lateinit and is read only after super.onCreate; reading it before it
        // is assigned throws UninitializedPropertyAccessException.
        val dependencies = appInitializer

        // The stored counter goes up on every launch, and the check below treats a result of 1 as
        // the first launch: a fresh install gives 1, the next start gives 2.
        val appOpenCount = dependencies.appPrefs.preferences.incrementAndGet("APP_OPEN_COUNT")
        Timber.i("App open count: $appOpenCount")
        val analyticsTracker = dependencies.analyticsTracker
        val accountRepo = dependencies.accountRepo
        accountRepo.accounts
            .onEach { analyticsTracker.onAccountChanged(it) }
            .launchIn(analyticsTracker.scope)
        crashlyticsTree.scope.launch {
            AccountRepositoryCollector(accountRepo, crashlyticsTree)()
        }
        if (appOpenCount == 1) {
            analyticsTracker.track(AnalyticsEvent.Lifecycle.FirstAppLaunch)
        }

        val referralInitializer = dependencies.affiliateTrackingManager

        // Connect the Play Store referrer client if it has not been checked yet
        if (!referralInitializer.storage.preferences.readFlag("HAS_CHECKED_PLAYSTORE")) {
            Timber.v("[Init] - Initialising Play Store affiliate tracking")
            referralInitializer.referrerClient.startConnection(referralInitializer)
        } else {
            Timber.v("[Init] -  Play Store affiliate tracking not required")
        }

        Application.context = dependencies.context

        Timber.v("Initialising account settings ${dependencies.accountSettingsRepo.settings.value}")

        dependencies.brareFen.let {
            Timber.d("Wallet connect has been initialised: $it")
        }

        when (appPreferences.mode()) {
            Mode.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            Mode.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            // SYSTEM leaves the default night mode unchanged and only logs.
            Mode.SYSTEM -> Timber.i("System Mode was applied")
        }

    }
}
