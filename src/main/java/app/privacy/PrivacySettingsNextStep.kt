/*
 * Commits the onboarding privacy choices: the view model saves, its current web2 and web3 filters
 * are stored on the repository's dispatcher, the congratulations event is tracked, and a failure
 * at any step ends in a logged error and a short toast instead.
 */
package app.privacy

import timber.log.Timber
import Dd.B_2
import app.analytics.AnalyticsEvent
import android.widget.Toast
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.onboarding.privacy_settings.PrivacySettingsFragment
import settings.privacy.domain.SavePrivacyConfigurationCoroutine
import kotlinx.coroutines.withContext

suspend fun PrivacySettingsFragment.PrivacySettingsNextStep(){
    try {
        val viewModel = viewModel.value
        viewModel.save()
        val state = viewModel.uiState.value
        val settingsRepo = viewModel.settingsRepo
        // withContext waits for the filter save to finish, and an error from it skips the tracking
        // and the call below.
        withContext(
            settingsRepo.dispatcher,
            SavePrivacyConfigurationCoroutine(state.web2Filter, state.web3Filter, settingsRepo, null)
        )
        analyticsTracker.track(AnalyticsEvent.OnboardingCongratulations.instance)
        B_2.f(this)
            .l(R.id.action_privacySettingsFragment_to_privacySettingCongratsFragment2, null, null)
    } catch (e: Exception){
        Timber.e(e)
        Toast.makeText(this.R(), R.string.setup_private_data, Toast.LENGTH_SHORT).show()
    }
}
